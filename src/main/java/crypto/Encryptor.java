/*
 * Abstract base that maps a value to an encrypted value of the same type.
 */
package crypto;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 2)
public abstract class Encryptor<T> {
   public abstract T encrypt(T unencryptedValue);
}
