/*
 * Contract for a token: its value, its parts, its option settings, its range marker and the
 * TokenNode that follows it.
 */
package app.codec2;

import java.util.List;

import options.OptionSet;

public interface Token {
    public abstract List<String> getParts();

    public abstract OptionSet getSettings();

    public abstract TokenNode.Marker getRange();

    public abstract String getValue();

    public abstract TokenNode next();
}
