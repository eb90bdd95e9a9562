package app.config;

import app.preferences.ext.Preference;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: AppConfigService.kt */
@DebugMetadata(c = "nl.talririx.config.data.AppConfigService", f = "AppConfigService.kt", l = {230, 229, 232}, m = "saveNorsavexProperties", v = 2)
public final class SaveNorsavexPropertiesContinuation extends ContinuationImpl {
    // Locals kept across the suspension points of saveNorsavexProperties.
    public AppConfig config;
    public Preference norsavexProperties;
    public Object result;
    public int label;
    public final ConfigLaunchTask service;

    public SaveNorsavexPropertiesContinuation(ConfigLaunchTask configLaunchTask, ContinuationImpl continuation) {
        super(continuation);
        this.service = configLaunchTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, so saveNorsavexProperties continues from
        // label with the saved fields; the null argument is not used then.
        this.label |= Integer.MIN_VALUE;
        return ConfigLaunchTask.saveNorsavexProperties(this.service, null, this);
    }
}
