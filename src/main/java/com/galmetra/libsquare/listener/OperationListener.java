/*
 * Callback with two signals, one for closing and one for applying.
 */
package com.galmetra.libsquare.listener;

public interface OperationListener {
    void onClose();

    void onApply();
}
