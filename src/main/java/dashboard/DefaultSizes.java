package dashboard;

public final class DefaultSizes {

    // <editor-fold defaultstate="collapsed" desc="static fields">
    public static final int DEFAULT_SIZE = 0;
    // </editor-fold>

}
