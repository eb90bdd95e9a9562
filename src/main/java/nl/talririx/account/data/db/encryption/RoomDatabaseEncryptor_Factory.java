/*
 * Provider that builds a RoomDatabaseEncryptor for any RoomDatabase type T from SQLCipher's
 * SupportOpenHelperFactory. get pulls a factory from the injected provider at call time and passes
 * it to newInstance, so each get returns a new encryptor. create builds the provider for generated
 * wiring, and newInstance builds an encryptor directly from a factory already at hand.
 */
package nl.talririx.account.data.db.encryption;

import androidx.room.RoomDatabase;

import providers.Provider2;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class RoomDatabaseEncryptor_Factory<T extends RoomDatabase> implements Provider2<RoomDatabaseEncryptor<T>> {
    private final Provider2<SupportOpenHelperFactory> supportOpenHelperFactoryProvider;

    /**
     * Private, so instances come only through create.
     */
    private RoomDatabaseEncryptor_Factory(Provider2<SupportOpenHelperFactory> supportOpenHelperFactoryProvider) {
        this.supportOpenHelperFactoryProvider = supportOpenHelperFactoryProvider;
    }

    @Override
    public RoomDatabaseEncryptor<T> get() {
        return newInstance(supportOpenHelperFactoryProvider.get());
    }

    public static <T extends RoomDatabase> RoomDatabaseEncryptor_Factory<T> create(Provider2<SupportOpenHelperFactory> supportOpenHelperFactoryProvider) {
        return new RoomDatabaseEncryptor_Factory<T>(supportOpenHelperFactoryProvider);
    }

    public static <T extends RoomDatabase> RoomDatabaseEncryptor<T> newInstance(SupportOpenHelperFactory supportOpenHelperFactory) {
        return new RoomDatabaseEncryptor<T>(supportOpenHelperFactory);
    }
}
