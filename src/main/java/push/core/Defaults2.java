package push.core;

import logging.Logger2;

public final class Defaults2 {

    /**
     * Every reference shares the single Logger2.DEFAULT constant.
     */
    public static final Logger2 defaultLevel = Logger2.DEFAULT;

}
