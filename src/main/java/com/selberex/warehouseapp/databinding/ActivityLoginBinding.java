/*
 * Holds final, non-null references to the fourteen views of the login layout that code uses, which
 * a subclass passes in once at construction. The static factories either inflate
 * R.layout.activity_login or attach to a view already inflated from it, and all go through
 * ViewDataBinding with that layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overloads that take one.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.selberex.warehouseapp.R;

/**
 * Typed references into activity_login: the logo, the user name and password inputs with their
 * input layouts, the login button and the server, language, reset password, hub and version texts.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Every view field is final, so it points to the same view for the whole life of the binding
     * and cannot be swapped after construction.
     */
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUsername;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatTextView txtChangeLanguage;

    @NonNull
    public final AppCompatTextView txtChangeLanguageLabel;

    @NonNull
    public final AppCompatTextView txtHubMacAddress;

    @NonNull
    public final TextInputLayout txtInputPassword;

    @NonNull
    public final TextInputLayout txtInputUserName;

    @NonNull
    public final AppCompatTextView txtLoginLabel;

    @NonNull
    public final AppCompatTextView txtLoginSubLabel;

    @NonNull
    public final AppCompatTextView txtResetPassword;

    @NonNull
    public final AppCompatTextView txtServerSelect;

    @NonNull
    public final AppCompatTextView txtVersion;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged as the number of observed fields;
     * the views are stored as given, with no null check, so a subclass must pass each one.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnLogin, TextInputEditText etPassword, TextInputEditText etUsername,
            AppCompatImageView imgLogo, AppCompatTextView txtChangeLanguage,
            AppCompatTextView txtChangeLanguageLabel, AppCompatTextView txtHubMacAddress,
            TextInputLayout txtInputPassword, TextInputLayout txtInputUserName,
            AppCompatTextView txtLoginLabel, AppCompatTextView txtLoginSubLabel,
            AppCompatTextView txtResetPassword, AppCompatTextView txtServerSelect,
            AppCompatTextView txtVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.imgLogo = imgLogo;
        this.txtChangeLanguage = txtChangeLanguage;
        this.txtChangeLanguageLabel = txtChangeLanguageLabel;
        this.txtHubMacAddress = txtHubMacAddress;
        this.txtInputPassword = txtInputPassword;
        this.txtInputUserName = txtInputUserName;
        this.txtLoginLabel = txtLoginLabel;
        this.txtLoginSubLabel = txtLoginSubLabel;
        this.txtResetPassword = txtResetPassword;
        this.txtServerSelect = txtServerSelect;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
     * layout params.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which tree is inflated; the generic argument only types the result.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach: the returned root has no layout params from a parent, and the
        // caller must add it to a view tree itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a activity_login tree, because the lookup is keyed on that layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the lookup returns a general ViewDataBinding for the given
        // layout id.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
