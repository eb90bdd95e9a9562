/*
 * Room DAO for payment method details: getByCustomerId streams the first matching row, or null,
 * insert is a suspend call that replaces on conflict, and deleteAll blocks while clearing the
 * table.
 */
package nl.talririx.parking.data.database.customer.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.parking.domain.model.Parking4411CustomerPaymentMethodDetails;

@Dao
public interface PaymentMethodDetailsDao {
    @Query("SELECT * FROM parking4411customerpaymentmethoddetails WHERE :customerId = customerId")
    Flow<Parking4411CustomerPaymentMethodDetails> getByCustomerId(long customerId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Parking4411CustomerPaymentMethodDetails customers,  Continuation<? super Unit> $completion);

    @Query("DELETE FROM parking4411customerpaymentmethoddetails")
    public void deleteAll();
}
