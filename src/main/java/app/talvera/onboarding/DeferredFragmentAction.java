/*
 * Parameterless callback whose kind picks one of four actions on the stored target. 0 starts a
 * confetti animation on the overview fragment's container, 1 opens invoices from a Context, 2
 * hides a View, and any other value calls closeReport on a ReportGhostDriverCall112Fragment.
 * target must be the type that kind expects, or the cast fails, and each branch returns Unit.
 */
package app.talvera.onboarding;

import android.content.Context;
import android.view.View;

import app.ui.animation.ViewAnimationsKt;

import app.confetti.ConfettiAnimator;

import app.util3.ContextExtensionsKt;

import app.databinding.LicensePlateFormBinding;

import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.fragments.report.ReportGhostDriverCall112Fragment;
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOverviewFragment;

import kotlin.Unit;

public final class DeferredFragmentAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredFragmentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0: {
                TalveRaOnboardingOverviewFragment talveRaOnboardingOverviewFragment = (TalveRaOnboardingOverviewFragment) obj;
                LicensePlateFormBinding licensePlateFormBinding = (LicensePlateFormBinding) talveRaOnboardingOverviewFragment.getBinding();
                // The binding is null when the fragment has no view, and then no animation runs.
                if (licensePlateFormBinding != null) {
                    ConfettiAnimator.from(licensePlateFormBinding.container).start();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ContextExtensionsKt.openInvoices((Context) obj);
                return Unit.INSTANCE;
            case 2: {
                View view = (View) obj;
                // Translation is reset before hiding, so the view sits at its laid-out position if
                // it is shown again.
                view.setTranslationY(0.0f);
                ViewAnimationsKt.appendAnimationTag(view, "animateGone");
                view.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            default:
                ReportGhostDriverCall112Fragment reportGhostDriverCall112Fragment = (ReportGhostDriverCall112Fragment) obj;
                reportGhostDriverCall112Fragment.closeReport();
                return Unit.INSTANCE;
        }
    }
}
