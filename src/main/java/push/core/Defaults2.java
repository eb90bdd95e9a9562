package push.core;

import logging.Logger;

public final class Defaults2 {

    /**
     * Every reference shares the single Logger.DEFAULT constant.
     */
    public static final Logger defaultLevel = Logger.DEFAULT;

}
