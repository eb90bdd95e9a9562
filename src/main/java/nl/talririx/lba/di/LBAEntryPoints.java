/*
 * Exposes the LBA configuration, LBAConfig, through a single accessor.
 */
package nl.talririx.lba.di;

import nl.talririx.lba.config.LBAConfig;

public interface LBAEntryPoints {
    LBAConfig lbaConfig();
}
