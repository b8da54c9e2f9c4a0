/*
 * Holds typed references to the views of the new_fde_parameter layout: three Guidelines,
 * thirty-six ParameterField widgets and one Group. Every static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.new_fde_parameter, and those return
 * an instance of this type for that layout. Because the class is abstract, instances come from a
 * subclass whose constructor passes each located view to the protected constructor here, which
 * stores them in final public fields. The class holds no other state and no binding variables.
 */
package com.selberex.warehouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.ffasetting.ParameterField;

public abstract class NewFdeParameterBinding extends ViewDataBinding {
  /**
   * Three guidelines come first. The constructor below takes all forty views in the alphabetical
   * order of these field names, not in layout order.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ParameterField layoutCIE;

  @NonNull
  public final ParameterField layoutCIN;

  @NonNull
  public final ParameterField layoutCOE;

  @NonNull
  public final ParameterField layoutCON;

  @NonNull
  public final ParameterField layoutDBC;

  @NonNull
  public final ParameterField layoutDEP;

  @NonNull
  public final ParameterField layoutDET;

  @NonNull
  public final ParameterField layoutDRC;

  @NonNull
  public final ParameterField layoutDRO;

  @NonNull
  public final ParameterField layoutDSP;

  @NonNull
  public final ParameterField layoutDST;

  @NonNull
  public final ParameterField layoutDTT;

  @NonNull
  public final ParameterField layoutEPD;

  @NonNull
  public final ParameterField layoutESA;

  @NonNull
  public final ParameterField layoutESN;

  @NonNull
  public final ParameterField layoutMDD;

  @NonNull
  public final ParameterField layoutNRN;

  @NonNull
  public final ParameterField layoutOffset;

  /**
   * The RL2 fields are nine, one for each of Op, OnTm and OfTm combined with CmpOn, CmpOf and Def.
   */
  @NonNull
  public final ParameterField layoutRL2OfTmCmpOf;

  @NonNull
  public final ParameterField layoutRL2OfTmCmpOn;

  @NonNull
  public final ParameterField layoutRL2OfTmDef;

  @NonNull
  public final ParameterField layoutRL2OnTmCmpOf;

  @NonNull
  public final ParameterField layoutRL2OnTmCmpOn;

  @NonNull
  public final ParameterField layoutRL2OnTmDef;

  @NonNull
  public final ParameterField layoutRL2OpCmpOf;

  @NonNull
  public final ParameterField layoutRL2OpCmpOn;

  @NonNull
  public final ParameterField layoutRL2OpDef;

  /**
   * RL3 repeats the same nine combinations as RL2.
   */
  @NonNull
  public final ParameterField layoutRL3OfTmCmpOf;

  @NonNull
  public final ParameterField layoutRL3OfTmCmpOn;

  @NonNull
  public final ParameterField layoutRL3OfTmDef;

  @NonNull
  public final ParameterField layoutRL3OnTmCmpOf;

  @NonNull
  public final ParameterField layoutRL3OnTmCmpOn;

  @NonNull
  public final ParameterField layoutRL3OnTmDef;

  @NonNull
  public final ParameterField layoutRL3OpCmpOf;

  @NonNull
  public final ParameterField layoutRL3OpCmpOn;

  @NonNull
  public final ParameterField layoutRL3OpDef;

  /**
   * The Group is stored like the other views, and nothing in this class shows or hides it.
   */
  @NonNull
  public final Group newParameterGroup;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the shown subclass
   * passes 0. The forty view arguments are copied by position, so each must be the view meant for
   * the field of the same name.
   */
  protected NewFdeParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      ParameterField layoutCIE, ParameterField layoutCIN, ParameterField layoutCOE,
      ParameterField layoutCON, ParameterField layoutDBC, ParameterField layoutDEP,
      ParameterField layoutDET, ParameterField layoutDRC, ParameterField layoutDRO,
      ParameterField layoutDSP, ParameterField layoutDST, ParameterField layoutDTT,
      ParameterField layoutEPD, ParameterField layoutESA, ParameterField layoutESN,
      ParameterField layoutMDD, ParameterField layoutNRN, ParameterField layoutOffset,
      ParameterField layoutRL2OfTmCmpOf, ParameterField layoutRL2OfTmCmpOn,
      ParameterField layoutRL2OfTmDef, ParameterField layoutRL2OnTmCmpOf,
      ParameterField layoutRL2OnTmCmpOn, ParameterField layoutRL2OnTmDef,
      ParameterField layoutRL2OpCmpOf, ParameterField layoutRL2OpCmpOn,
      ParameterField layoutRL2OpDef, ParameterField layoutRL3OfTmCmpOf,
      ParameterField layoutRL3OfTmCmpOn, ParameterField layoutRL3OfTmDef,
      ParameterField layoutRL3OnTmCmpOf, ParameterField layoutRL3OnTmCmpOn,
      ParameterField layoutRL3OnTmDef, ParameterField layoutRL3OpCmpOf,
      ParameterField layoutRL3OpCmpOn, ParameterField layoutRL3OpDef, Group newParameterGroup) {
    // Java requires the base class to be initialised before the final fields are assigned, and the
    // base keeps the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.layoutCIE = layoutCIE;
    this.layoutCIN = layoutCIN;
    this.layoutCOE = layoutCOE;
    this.layoutCON = layoutCON;
    this.layoutDBC = layoutDBC;
    this.layoutDEP = layoutDEP;
    this.layoutDET = layoutDET;
    this.layoutDRC = layoutDRC;
    this.layoutDRO = layoutDRO;
    this.layoutDSP = layoutDSP;
    this.layoutDST = layoutDST;
    this.layoutDTT = layoutDTT;
    this.layoutEPD = layoutEPD;
    this.layoutESA = layoutESA;
    this.layoutESN = layoutESN;
    this.layoutMDD = layoutMDD;
    this.layoutNRN = layoutNRN;
    this.layoutOffset = layoutOffset;
    this.layoutRL2OfTmCmpOf = layoutRL2OfTmCmpOf;
    this.layoutRL2OfTmCmpOn = layoutRL2OfTmCmpOn;
    this.layoutRL2OfTmDef = layoutRL2OfTmDef;
    this.layoutRL2OnTmCmpOf = layoutRL2OnTmCmpOf;
    this.layoutRL2OnTmCmpOn = layoutRL2OnTmCmpOn;
    this.layoutRL2OnTmDef = layoutRL2OnTmDef;
    this.layoutRL2OpCmpOf = layoutRL2OpCmpOf;
    this.layoutRL2OpCmpOn = layoutRL2OpCmpOn;
    this.layoutRL2OpDef = layoutRL2OpDef;
    this.layoutRL3OfTmCmpOf = layoutRL3OfTmCmpOf;
    this.layoutRL3OfTmCmpOn = layoutRL3OfTmCmpOn;
    this.layoutRL3OfTmDef = layoutRL3OfTmDef;
    this.layoutRL3OnTmCmpOf = layoutRL3OnTmCmpOf;
    this.layoutRL3OnTmCmpOn = layoutRL3OnTmCmpOn;
    this.layoutRL3OnTmDef = layoutRL3OnTmDef;
    this.layoutRL3OpCmpOf = layoutRL3OpCmpOf;
    this.layoutRL3OpCmpOn = layoutRL3OpCmpOn;
    this.layoutRL3OpDef = layoutRL3OpDef;
    this.newParameterGroup = newParameterGroup;
  }

  @NonNull
  public static NewFdeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, and with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFdeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_fde_parameter through ViewDataBinding so that the result is this
    // layout's binding type. component may be null.
    return ViewDataBinding.<NewFdeParameterBinding>inflateInternal(inflater, R.layout.new_fde_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static NewFdeParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated unattached and its root gets no LayoutParams
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFdeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewFdeParameterBinding>inflateInternal(inflater, R.layout.new_fde_parameter, null, false, component);
  }

  public static NewFdeParameterBinding bind(@NonNull View view) {
    // Binds a view already inflated from new_fde_parameter, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFdeParameterBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout ID and returns a ViewDataBinding, which is cast to
    // this type.
    return (NewFdeParameterBinding)bind(component, view, R.layout.new_fde_parameter);
  }
}
