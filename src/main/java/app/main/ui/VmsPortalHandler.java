/*
 * Handles a VMS portal update: posts it, null included, to the view model, and for a non-null
 * portal confirms its signs and records VMS, plus VMS speed if any sign shows a speed, among this
 * trip's passed types.
 */
package app.main.ui;

import java.util.Map;

import app.cits.CitsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.models.data.cits.CitsVMSSign;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.lba.util.LBAPassedTypes;
import nl.talririx.lba.util.LBATargetingType;

public final class VmsPortalHandler implements Function1 {
    public final MainViewModel viewModel;

    public VmsPortalHandler(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        VMSPortal p0 = (VMSPortal) obj;
        this.viewModel.vmsPortal.postValue(p0);
        
        if (p0 != null) {
            CitsManager.confirmVmsSigns(p0);
            
            LBAPassedTypes.INSTANCE.getPassedTypesThisTrip().add(LBATargetingType.VMS.getValue());
            Map<Integer, CitsVMSSign> vmsSigns = p0.getVMSSigns();
            if (!vmsSigns.isEmpty()) {
                // The speed type is recorded once as soon as any sign shows a speed
                for (Map.Entry<Integer, CitsVMSSign> entry : vmsSigns.entrySet()) {
                    // Only a positive speed counts; the first such sign, say one at 80, adds
                    // VMS_SPEED and returns, so at most one speed entry is added per call.
                    if (entry.getValue().getSpeed() > 0) {
                        LBAPassedTypes.INSTANCE.getPassedTypesThisTrip().add(LBATargetingType.VMS_SPEED.getValue());
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
