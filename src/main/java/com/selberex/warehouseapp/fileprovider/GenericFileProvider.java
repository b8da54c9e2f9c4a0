/*
 * Subclasses the androidx FileProvider without adding behaviour, so it can be declared separately.
 */
package com.selberex.warehouseapp.fileprovider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
    public GenericFileProvider() {
    }
}
