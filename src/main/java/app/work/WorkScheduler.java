/*
 * Contract for an analytics event sink. initWork copies the primary and secondary validators into
 * AnalyticsEvent's static validation slots. collectItems runs a block against a fresh collector,
 * then feeds each gathered event to addItem. Implementations supply addItem, the active and paused
 * flags and the two validators.
 */
package app.work;

import androidx.annotation.CallSuper;
import androidx.work.impl.model.p;

import analytics.collect.WorkCollector;
import analytics.events.AnalyticsEvent;

import java.util.ArrayList;

import app.codec2.m;

import yb.Unit;

public interface WorkScheduler {
    void addItem(AnalyticsEvent analyticsEvent);

    @CallSuper
    default Object initWork(ec.c_2 continuation) {
        m primary = getPrimary();
        m secondary = getSecondary();
        // These slots are static and shared, so whichever initWork runs last sets the validators
        // that every event reads.
        AnalyticsEvent.Validation.eventNameValidator = primary;
        AnalyticsEvent.Validation.parameterKeyValidator = secondary;
        return Unit.INSTANCE;
    }

    void setActive(boolean active);

    void setPaused(boolean paused);

    m getPrimary();

    m getSecondary();

    default void collectItems(p block) {
        WorkCollector workCollector = new WorkCollector();
        // The block fills the collector first; events reach addItem only after it returns, in list
        // order, and an empty list adds nothing.
        block.invoke(workCollector);
        for (AnalyticsEvent analyticsEvent : (ArrayList<AnalyticsEvent>) workCollector.items) {
            addItem(analyticsEvent);
        }
    }
}
