/*
 * Looks up the four child views of the event_view layout by id and holds them in a ViewBinding.
 * inflate adds the layout's views directly into the given parent and then binds that parent, so on
 * that path getRoot returns the parent itself. bind checks each id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberex.warehouseapp.R;

/**
 * A View Binding implementation for R.layout.event_view
 *
 */
public final class EventViewBinding implements ViewBinding {

    /**
     * This is whatever view was passed to bind; after inflate, it is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final AppCompatTextView textValue;

    @NonNull
    public final View viewDivider;

    private EventViewBinding(@NonNull View rootView, @NonNull Guideline guidelineStart,
            @NonNull AppCompatTextView textLabel, @NonNull AppCompatTextView textValue,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.guidelineStart = guidelineStart;
        this.textLabel = textLabel;
        this.textValue = textValue;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static EventViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A Java caller can still pass null despite the annotation, and the layout's views need a
        // parent to be added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the views to the parent, which is
        // why the parent, not the inflated result, is bound next.
        inflater.inflate(R.layout.event_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EventViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. On a break, the message names the first missing
        // view, for example "Missing required view with ID: com.selberex.warehouseapp:id/text_value".
        missingId: {
            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.text_label;
            AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.text_value;
            AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new EventViewBinding((View) rootView, guidelineStart, textLabel, textValue,
                    viewDivider);
        }
        // id still holds the lookup that failed, so the resource name identifies the missing view.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }

}
