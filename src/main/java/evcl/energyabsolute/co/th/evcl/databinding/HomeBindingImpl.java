/*
 * Fills the home layout's view references by walking the inflated tree once, and drives the single
 * nested binding, itemLatestActivity. The static tables map view IDs and the include slot to
 * indexes in a 16-entry array, and the private constructor casts that array into the superclass
 * fields. The layout has no variables of its own, so invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to itemLatestActivity. mDirtyFlags is only touched inside
 * synchronized(this) blocks, so any thread may invalidate while a rebind reads and clears it.
 */
package evcl.energyabsolute.co.th.evcl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evcl.energyabsolute.co.th.evcl.R;

public class HomeBindingImpl extends HomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 16 is the size of the bindings array. Index 0 is the root, 1 is the container of the
    // include, 2 is the included binding, and 3 to 15 are the views with IDs below.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The view at index 1 holds an include tagged item_schedule_report. Its binding is built from
    // R.layout.item_schedule_report and placed at index 2.
    sIncludes.setIncludes(1,
        new String[] {"item_schedule_report"},
        new int[] {2},
        new int[] {R.layout.item_schedule_report});
    // Each ID maps to a fixed array index that the private constructor reads back, so a change
    // here must be matched there. For example, R.id.allNews at 9 becomes the first constructor
    // argument, bindings[9].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutBanner, 3);
    sViewsWithIds.put(R.id.cardbanner, 4);
    sViewsWithIds.put(R.id.imageView3, 5);
    sViewsWithIds.put(R.id.pagerBanner, 6);
    sViewsWithIds.put(R.id.indicatorBanner, 7);
    sViewsWithIds.put(R.id.menuService, 8);
    sViewsWithIds.put(R.id.allNews, 9);
    sViewsWithIds.put(R.id.listNews, 10);
    sViewsWithIds.put(R.id.headerPromotion, 11);
    sViewsWithIds.put(R.id.allPromotion, 12);
    sViewsWithIds.put(R.id.Promotion3, 13);
    sViewsWithIds.put(R.id.indicatorPromotion, 14);
    sViewsWithIds.put(R.id.listPromotion, 15);
  }

  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is passed as an argument to this() because the views must be found before the
    // superclass constructor receives them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, the one onFieldChange handles as localFieldId 0. Each
    // cast assumes the layout holds that exact widget type.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.FrameLayout) bindings[11]
        , (com.glide.slider.library.SliderLayout) bindings[5]
        , (me.relex.circleindicator.CircleIndicator) bindings[7]
        , (me.relex.circleindicator.CircleIndicator) bindings[14]
        , (evcl.energyabsolute.co.th.evcl.databinding.ItemScheduleReportBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.GridView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (com.glide.slider.library.SliderLayout) bindings[13]);
    // Clears the tag that mapBindings used to locate this view.
    this.layoutLatestActivity.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Makes itemLatestActivity report to this binding as its container, so its rebinds follow this
    // one's.
    setContainedBinding(this.itemLatestActivity);
    setRootTag(root);
    // Runs last, once every field is set, because it touches itemLatestActivity and schedules the
    // first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind request. Bit 0x1 is kept for changes reported through
      // onFieldChange.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so a full refresh reaches its views.
    itemLatestActivity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (itemLatestActivity.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData observed inside itemLatestActivity follows the same lifecycle
    // as this binding.
    itemLatestActivity.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // fieldId 0 is the whole-object change and the only case that marks this binding dirty.
        // Any other slot or field returns false, and no rebind is requested.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view of this layout is bound from data, so executing only runs itemLatestActivity's
    // pending bindings in the same pass.
    executeBindingsOn(itemLatestActivity);
  }
}
