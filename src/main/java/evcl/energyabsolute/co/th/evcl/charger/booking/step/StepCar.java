/*
 * Lets the user pick one of their cars during a charger booking flow, then opens the next booking
 * step for that car. The arguments bundle captured in onCreateView supplies the charger and
 * parking lot, and the car list is fetched for that charger. setUpCar builds a pager with one
 * PagerCar page per car plus a trailing LayoutAdd page. Pages live in listFragment and cars in
 * classCar's data list, and both use the same indices. updateCar, onEditCar and onDeleteCar change
 * both lists together. The Next button copies the chosen car into the bundle and hands off to the
 * host activity according to the bundle's "step" value.
 */
package evcl.energyabsolute.co.th.evcl.charger.booking.step;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.config.Var;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;
import evcl.energyabsolute.co.th.evcl.center.library.httpConnect.HandleResponse;
import evcl.energyabsolute.co.th.evcl.charger.booking.LayoutAdd;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepMoreConnector;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepReserve;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkIn;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onNextStepWalkInNotPlug;
import evcl.energyabsolute.co.th.evcl.charger.booking.interfaceStep.onUpdateHeader;
import evcl.energyabsolute.co.th.evcl.charger.booking.moreConnector.StepChargerDC;
import evcl.energyabsolute.co.th.evcl.charger.booking.reserve.StepCharger;
import evcl.energyabsolute.co.th.evcl.charger.services.ServiceCallback;
import evcl.energyabsolute.co.th.evcl.charger.services.car.CarServices;
import evcl.energyabsolute.co.th.evcl.charger.services.car.ClassCar;
import evcl.energyabsolute.co.th.evcl.charger.services.car.PagerCar;
import evcl.energyabsolute.co.th.evcl.databinding.LayoutStepSelectCarBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class StepCar extends Fragment {
    private LayoutStepSelectCarBinding B;
    private onNextStepReserve next;
    private onNextStepWalkIn nextStepWalkIn;
    private onNextStepWalkInNotPlug nextStepWalkInNotPlug;
    private onNextStepMoreConnector nextStepMoreConnector;
    private onUpdateHeader updateHeader;
    private PagerAdapter adapter;
    /**
     * Backing list read directly by PagerAdapter; car pages come first in the same order as
     * classCar's data, and the LayoutAdd page is always last.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * Starts as an empty ClassCar and is replaced by the service result, whose data list the edit
     * and delete handlers change in place.
     */
    private ClassCar classCar;
    /**
     * This fragment's own arguments; the car fields are added to it and it is then passed on
     * unchanged as the next step's arguments.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        B = DataBindingUtil.inflate(inflater, R.layout.layout_step_select_car, container, false);
        // Cleared on every view creation so a recreated view does not keep pages from an earlier
        // pager.
        listFragment = new ArrayList<>();
        bundle = getArguments();
        return B.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        try {

            classCar = new ClassCar();
            if (updateHeader != null) {
                updateHeader.updateTile(getResources().getString(R.string.please_select_you_car));
                // The parking lot label falls back to an empty string when the bundle has no
                // "parking_lot" entry.
                if (bundle.getString("parking_lot") != null) {
                    updateHeader.updateParkingLot(bundle.getString("parking_lot"));
                } else {
                    updateHeader.updateParkingLot("");
                }
            }
            // Car list request is asynchronous; pager setup waits for the callback, so the page
            // lists stay empty until the response arrives.
            new CarServices(getActivity()).service(CarServices.LIST)
                    .chargerID(bundle.getString("charger_id"))
                    .response((ServiceCallback.Car) classCar -> {
                        this.classCar = classCar;
                        setUpCar(classCar);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpCar(ClassCar classCar) {
        try {


            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) B.btnNext.getLayoutParams();
            // Lifts the Next button above the navigation area by the height that Var reports for
            // this context.
            params.setMargins(0, 0, 0, Var.getSizeNavigation(requireContext()));
            B.btnNext.setLayoutParams(params);
            B.pager.setSaveFromParentEnabled(false);
            adapter = new PagerAdapter(getChildFragmentManager());
            if (classCar.success) {
                B.remark.setText(classCar.message);
                // Each car page gets its index under "position", matching its index in both
                // listFragment and the data list.
                int i = 0;
                for (ClassCar.data data : classCar.getData()) {
                    Fragment fragment = new PagerCar();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putParcelable("data", Parcels.wrap(data));
                    fragment.setArguments(bundle);
                    adapter.addPager(fragment);
                    i++;
                }
            }
            // Appended after the car pages in every case, so when the request fails or returns no
            // cars this add page is the only page.
            Fragment fragment = new LayoutAdd();
            Bundle bundle = new Bundle();
            bundle.putInt("action", 1);
            fragment.setArguments(bundle);
            adapter.addPager(fragment);
            B.pager.setAdapter(adapter);

            B.indicator.setViewPager(B.pager);
            B.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Next stays usable only on car pages; landing on the trailing add page
                    // disables it.
                    B.btnNext.setEnabled(!(listFragment.get(position) instanceof LayoutAdd));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            B.btnNext.setOnClickListener(v -> {
                try {
                    // The pager index doubles as the data index, which works only because the car
                    // pages are kept in data order ahead of the add page.
                    int position = B.pager.getCurrentItem();
                    Fragment fragment1 = listFragment.get(position);
                    if (fragment1 instanceof LayoutAdd) {
                        HandleResponse.onResponseMessageWarning(getActivity(), getResources().getString(R.string.pleaseAddCar));
                    } else {
                        ClassCar.data data = this.classCar.getData().get(position);
                        this.bundle.putString("car_license", data.carLicense);
                        this.bundle.putString("car_province_id", data.provinceId);
                        this.bundle.putString("car_brand", data.carBrandId);
                        this.bundle.putString("car_model", data.carModelId);

                        // Routes on "step": 1 goes to the reserve charger step, 2 and 3 to walk-in
                        // service steps, 4 to the DC connector step; any other value, or a missing
                        // process_mode_id in cases 2 and 3, does nothing.
                        int step = this.bundle.getInt("step");
                        switch (step) {
                            case 1:
                                Fragment newFragment = new StepCharger();
                                newFragment.setArguments(this.bundle);
                                next.nextReserve(1, newFragment);
                                break;
                            case 2:
                                String process_mode_id = this.bundle.getString("process_mode_id");
                                if (process_mode_id != null) {
                                    Fragment fragment2;
                                    // Process mode "1" picks the unit step, "2" or "5" the parking
                                    // step, and any other non-null mode the grouped parking step.
                                    if (process_mode_id.equals("1")) {
                                        fragment2 = new StepServiceUnit();
                                    } else if (process_mode_id.equals("2") || process_mode_id.equals("5")) {
                                        fragment2 = new StepServiceParking();
                                    } else {
                                        fragment2 = new StepServiceParkingGroupCar();
                                    }
                                    fragment2.setArguments(this.bundle);
                                    nextStepWalkIn.nextWalkIn(2, fragment2);
                                }
                                break;
                            case 3:
                                String process_mode_id2 = this.bundle.getString("process_mode_id");
                                if (process_mode_id2 != null) {
                                    Fragment fragment2;
                                    if (process_mode_id2.equals("1")) {
                                        fragment2 = new StepServiceUnit();
                                    } else if (process_mode_id2.equals("2") || process_mode_id2.equals("5")) {
                                        fragment2 = new StepServiceParking();
                                    } else {
                                        fragment2 = new StepServiceParkingGroupCar();
                                    }
                                    fragment2.setArguments(this.bundle);
                                    // Same choice as case 2, but reported through the not-plugged
                                    // walk-in callback with step 3.
                                    nextStepWalkInNotPlug.nextWalkInNotPlug(3, fragment2);
                                }
                                break;

                            case 4:
                                // Reuses the newFragment variable declared in case 1, which is in
                                // scope because switch cases share one block.
                                newFragment = new StepChargerDC();
                                newFragment.setArguments(this.bundle);
                                nextStepMoreConnector.nextMoreConnector(1, newFragment);
                                break;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCar(ClassCar.data data) {
        try {
            // Appending to the data list and inserting the page just before the add page keep both
            // indices aligned: with two cars the page list is size 3, so the new page goes to
            // index 2, and the new car also lands at data index 2.
            classCar.getData().add(data);
            reCreate(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reCreate(ClassCar.data data) {
        try {
            Fragment fragment = new PagerCar();
            Bundle bundle = new Bundle();
            // Only "data" is put in this page's arguments, unlike the pages built in setUpCar.
            bundle.putParcelable("data", Parcels.wrap(data));
            fragment.setArguments(bundle);
            // insert before the trailing "add car" page
            listFragment.add(listFragment.size() - 1, fragment);
            adapter.notifyDataSetChanged();
            // Rebinds the indicator to the pager after the page count has changed.
            B.indicator.setViewPager(B.pager);
            // The index the pager is showing may now hold the new car instead of the add page. For
            // example, if index 2 was the add page before the insert, it is now a car page and
            // Next is enabled.
            B.btnNext.setEnabled(!(listFragment.get(B.pager.getCurrentItem()) instanceof LayoutAdd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEditCar(int position, ClassCar.data data) {
        try {
            Fragment fragment = new PagerCar();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", Parcels.wrap(data));
            fragment.setArguments(bundle);
            // Replaces the page and the car at the same index in both lists, so position must
            // point to a car page, not the add page.
            listFragment.remove(position);
            listFragment.add(position, fragment);
            classCar.getData().remove(position);
            classCar.getData().add(position, data);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        PagerAdapter(@NonNull FragmentManager fm) {
            // Only the visible page is moved to the resumed state; neighbouring pages are created
            // but held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        private void addPager(Fragment fragment) {
            // Adds to the outer fragment's listFragment, so the call order in setUpCar sets the
            // page order.
            listFragment.add(fragment);
        }

        // forces all pages to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    public void onDeleteCar(ClassCar.data data) {
        try {
            int i = 0;

            // Looks for the first car whose license and province both match the given car; that
            // index is then removed from both lists.
            for (ClassCar.data data2 : classCar.getData()) {
                if (data.carLicense.equals(data2.carLicense) && data.provinceId.equals(data2.provinceId)) {
                    break;
                }
                i++;
            }

            // For example, with cars A and B, deleting B gives i = 1, which leaves the pages as A
            // followed by the add page.
            listFragment.remove(i);
            classCar.getData().remove(i);
            adapter.notifyDataSetChanged();
            B.indicator.setViewPager(B.pager);

            // Only disables Next when the pager ends up on the add page; it is not re-enabled
            // here.
            if (listFragment.get(B.pager.getCurrentItem()) instanceof LayoutAdd) {
                B.btnNext.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity is expected to implement all five step interfaces. A failed cast
            // is caught, so any callbacks after it stay null and the related step calls in the
            // click handler are not made.
            next = (onNextStepReserve) getActivity();
            updateHeader = (onUpdateHeader) getActivity();
            nextStepWalkInNotPlug = (onNextStepWalkInNotPlug) getActivity();
            nextStepWalkIn = (onNextStepWalkIn) getActivity();
            nextStepMoreConnector = (onNextStepMoreConnector) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
