package dashboard;

public final class DefaultFlags {

    // <editor-fold defaultstate="collapsed" desc="static fields">
    public static final int DEFAULT_FLAGS = 0;
    // </editor-fold>

}
