/*
 * Coroutine body that returns the shared MaxSpeedDatabase, building it at most once. invoke calls
 * create, which makes a new instance holding the same context and storing the scope argument, and
 * then runs invokeSuspend with Unit. invokeSuspend reads MaxSpeedDatabase.instance first without a
 * lock, takes the lock on MaxSpeedDatabase.class only when that is null, and never suspends.
 */
package nl.talririx.fmcore.data.databases.max_speed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "nl.talririx.fmcore.data.databases.max_speed.MaxSpeedDatabase$Companion$database$2",
   f = "MaxSpeedDatabase.kt",
   l = {},
   m = "invokeSuspend",
   v = 2
)
public final class MaxSpeedDatabaseInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   // Written by create and read by invokeSuspend; null on the instance that invoke is called on.
   public Object scope;
   public final Context context;

   public MaxSpeedDatabaseInitializer(Context context, Continuation<? super MaxSpeedDatabaseInitializer> completion) {
      super(2, (Continuation) completion);
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call runs on a new instance from create, so state from one run is not shared with
      // another.
      return ((MaxSpeedDatabaseInitializer) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // The copy keeps the captured context and stores the scope argument for invokeSuspend.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      MaxSpeedDatabaseInitializer initializer = new MaxSpeedDatabaseInitializer(this.context, (Continuation) completion);
      initializer.scope = value;
      return (Continuation<Unit>) (Continuation) initializer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before any database work.
      ResultKt.throwOnFailure(result);
      // Fast path: once the instance is set, it is returned without taking the lock.
      MaxSpeedDatabase database = MaxSpeedDatabase.instance;
      if (database == null) {
         Context context = this.context;
         MaxSpeedDatabase created;
         // Re-check under the lock before building the shared instance
         synchronized (MaxSpeedDatabase.class) {
            created = MaxSpeedDatabase.instance;
            if (created == null) {
               MaxSpeedDatabase current = MaxSpeedDatabase.instance;
               created = ((MaxSpeedDatabase.MaxSpeedDatabaseProvider) null).buildDatabase(context);
               // Stored while the lock is still held, so any caller entering the lock afterwards
               // finds it and skips building another.
               MaxSpeedDatabase.instance = created;
            }
         }
         return created;
      }
      return database;
   }
}
