/*
 * Shows a text message in the progress layout. The message field holds the latest text so that it
 * can be applied when the view is created, and binding stays null until onCreateView runs.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selberex.warehouseapp.databinding.ProgressDialogBinding;

/**
 * Progress dialog of the device dialogs. The first message comes in the argument
 * "ProgressDialogMessage"; setMessage changes it while the dialog is shown.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView; setMessage checks for this before touching the view.
     */
    private ProgressDialogBinding binding;
    private String message = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProgressDialogBinding.inflate(inflater, container, false);
        // When arguments exist, their message (or "" when the key is missing) replaces any text
        // set earlier by setMessage; without arguments the earlier text is kept.
        if (getArguments() != null) message = getArguments().getString("ProgressDialogMessage", "");
        binding.txtProgressMessage.setText(message);
        return binding.getRoot();
    }

    public void setMessage(String message) {
        this.message = message;
        // Before the view exists, only the field is updated.
        if (binding != null) binding.txtProgressMessage.setText(message);
    }
}
