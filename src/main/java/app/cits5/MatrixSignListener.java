package app.cits5;

import landeto.cits.sdk.core.model.data.MatrixSignPortal;

import java.util.List;

/**
 * Callback for changes of the matrix signs in an area.
 */
public interface MatrixSignListener {
    /**
     * Called when the matrix signs in the area have changed.
     *
     * @param matrixSigns the matrix signs in the area
     */
    void onMatrixSignsInAreaChanged(List<MatrixSignPortal> matrixSigns);
}
