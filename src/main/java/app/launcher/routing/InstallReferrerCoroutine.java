package app.launcher.routing;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import app.roadinfo2.ReferrerLog;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import nl.talririx.launcher.presentation.LauncherActivity;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that connects the install referrer client. Every failure path calls handleResult
 * with a nonzero code, and that handler ignores those codes.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.launcher.presentation.LauncherActivity$checkInstallReferrer$1", f = "LauncherActivity.kt", l = {}, m = "invokeSuspend", v = 2)
public final class InstallReferrerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherActivity activity;
    public final m0.a_2 client;

    public InstallReferrerCoroutine(LauncherActivity launcherActivity, m0.a_2 client, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = launcherActivity;
        this.client = client;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InstallReferrerCoroutine(this.activity, this.client, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it straight
        // away.
        return ((InstallReferrerCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int defaultState = LauncherActivity.DEFAULT_STATE;
        InstallReferrerResultHandler installReferrerResultHandler = new InstallReferrerResultHandler(this.client, this.activity);
        // State 2 with both c and d set counts as already connected, so details are read at once.
        // As the log text says, state 1 means connecting and 3 means closed; both report code 3.
        if (this.client.a == 2 && this.client.c != null && this.client.d != null) {
            Log.isLoggable("InstallReferrerClient", 2);
            installReferrerResultHandler.handleResult(0);
        } else if (this.client.a == 1) {
            ReferrerLog.log("Client is already in the process of connecting to the service.");
            installReferrerResultHandler.handleResult(3);
        } else if (this.client.a == 3) {
            ReferrerLog.log("Client was already closed and can't be reused. Please create another instance.");
            installReferrerResultHandler.handleResult(3);
        } else {
            Log.isLoggable("InstallReferrerClient", 2);
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            List<ResolveInfo> queryIntentServices = this.client.b.getPackageManager().queryIntentServices(intent, 0);
            ServiceInfo serviceInfo;
            // If no referrer service resolves, or the first match has no ServiceInfo, the state
            // resets to 0 and the result is code 2.
            if (queryIntentServices == null || queryIntentServices.isEmpty() || (serviceInfo = queryIntentServices.get(0).serviceInfo) == null) {
                this.client.a = 0;
                Log.isLoggable("InstallReferrerClient", 2);
                installReferrerResultHandler.handleResult(2);
            } else {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                // Only a service in the com.android.vending package that has a name is accepted.
                if (!"com.android.vending".equals(packageName) || serviceName == null) {
                    ReferrerLog.log("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    this.client.a = 0;
                    installReferrerResultHandler.handleResult(2);
                } else {
                    try {
                        // 128 is PackageManager.GET_META_DATA, and only versionCode is read. A
                        // version below 80837300 or a missing package gives code 2, the same as a
                        // missing store.
                        int versionCode = this.client.b.getPackageManager().getPackageInfo("com.android.vending", 128).versionCode;
                        if (versionCode < 80837300) {
                            ReferrerLog.log("Play Store missing or incompatible. Version 8.3.73 or later required.");
                            this.client.a = 0;
                            installReferrerResultHandler.handleResult(2);
                        } else {
                            // The intent that was checked is copied, and the copy is bound.
                            Intent intent2 = new Intent(intent);
                            m0.a_2.a_3 connection = this.client.new a_3(installReferrerResultHandler);
                            // The connection is stored before binding so the result handler can
                            // unbind it later.
                            this.client.d = connection;
                            try {
                                // Flag 1 is Context.BIND_AUTO_CREATE. A false return gives code 1
                                // and a SecurityException gives code 4; both reset the state to 0.
                                boolean bound = this.client.b.bindService(intent2, connection, 1);
                                if (bound) {
                                    Log.isLoggable("InstallReferrerClient", 2);
                                } else {
                                    ReferrerLog.log("Connection to service is blocked.");
                                    this.client.a = 0;
                                    installReferrerResultHandler.handleResult(1);
                                }
                            } catch (SecurityException e) {
                                ReferrerLog.log("No permission to connect to service.");
                                this.client.a = 0;
                                installReferrerResultHandler.handleResult(4);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        ReferrerLog.log("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        this.client.a = 0;
                        installReferrerResultHandler.handleResult(2);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
