/*
 * Shows a full-screen dialog that lists events read from a device, parsed from a raw byte array
 * passed in the fragment arguments. onViewCreated hands non-empty data to ParseEventTask, which
 * cuts it into 16-byte records on a background thread and sorts the result newest first with
 * EventComparator. It then stores the result in models and puts it in the list. The filter button
 * narrows models to one record type with filterEvents on an io thread, or resets to the full list.
 * Parsing and filtering both report through a single ProgressDialogFragment found by its tag.
 * Filtering before parsing has set models gives an empty list, because filterEvents catches the
 * resulting exception.
 */
package com.selberex.warehouseapp.connection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bugfender.sdk.MyBugfender;
import com.selberex.warehouseapp.R;
import com.selberex.warehouseapp.adapter.EventAdapter;
import com.selberex.warehouseapp.base.BaseActivity;
import com.selberex.warehouseapp.databinding.ItemEventBinding;
import com.selberex.warehouseapp.util.WHUtils;
import com.lelibrary.androidlelibrary.ble.SmartDevice;
import com.lelibrary.androidlelibrary.config.DateUtils;
import com.lelibrary.androidlelibrary.config.RecordType;
import com.lelibrary.androidlelibrary.config.Utils;
import com.lelibrary.androidlelibrary.localization.Language;
import com.lelibrary.androidlelibrary.model.BLETagModel;
import com.lelibrary.androidlelibrary.reader.DataParserV2;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "EventDialog";
    private Language language = null;
    private EventAdapter eventAdapter = null;
    private ArrayList<BLETagModel> models;
    private Context context;
    private ItemEventBinding binding;

    private SmartDevice device;
    /**
     * Index of the chosen filter in the selection dialog; -1 means no filter is active and is
     * passed back to the dialog as its checked item.
     */
    private int filterCheckedItem = -1;
    private List<BLETagModel> globalFilteredList = new ArrayList<>();
    /**
     * Subscription of the running filter job, kept so it can be disposed when the job succeeds or
     * fails.
     */
    private Disposable eventDisposable;

    @Override
    public void onStart() {
        super.onStart();

        // The window only exists once the dialog is started, so the full-screen size is applied
        // here rather than at view creation.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_event, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Language.getInstance();
        // Later code casts this to BaseActivity or AppCompatActivity, so the host activity must be
        // a BaseActivity for progress, dialogs and UI posting to work.
        context = getActivity();

        binding.toolBarLayout.title.setText(getString(R.string.application_name));

        // A failure building the subtitle is only logged, leaving the subtitle unset while the
        // rest of the screen still loads.
        try {
            String title = WHUtils.getTitle(context, "Events");
            binding.toolBarLayout.subTitle.setText(title);
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        binding.toolBarLayout.btnFilter.setVisibility(View.VISIBLE);

        setLocalization();
        setListener();

        binding.txtEmptyView.setText(language.get("NoEventAvailable", "No data available for the selected filter."));

        // models is usually still null here, so the first adapter has nothing to show until
        // ParseEventTask replaces it.
        eventAdapter = new EventAdapter(context, models);
        binding.eventRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        binding.eventRecyclerView.addItemDecoration(itemDecor);
        binding.eventRecyclerView.setAdapter(eventAdapter);

        if (getArguments() != null) {
            byte[] eventData = getArguments().getByteArray("EXTRA_EVENT_LIST");
            boolean isReadCurrentData = getArguments().getBoolean("EXTRA_IS_READ_CURRENT_DATA");

            device = getArguments().getParcelable("EXTRA_SMART_DEVICE");

            // When the caller reads current data rather than stored events, the filter button is
            // hidden, so no filtering is possible.
            if (isReadCurrentData) {
                binding.toolBarLayout.btnFilter.setVisibility(View.GONE);
            } else {
                binding.toolBarLayout.btnFilter.setVisibility(View.VISIBLE);
            }
            // A null array loads nothing and leaves the list empty with no message, while an empty
            // array shows an error whose OK button closes both the error and this dialog.
            if (eventData != null) {
                if (eventData.length == 0) {
                    ((BaseActivity)context).runOnUiThread(() -> {
                        dismissProgress();

                        String okButton = language.get("OK", "OK");
                        WHUtils.errorDialog(context, language.get("NoEventsAvailable", "No events are available"), -1, (dialog, which) -> {
                            dialog.dismiss();
                            dismiss();
                        }, okButton);
                    });
                } else {
                    try {
                        // The bytes are wrapped in a stream only because ParseEventTask takes one;
                        // the task turns it back into an array before parsing.
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        outputStream.write(eventData);
                        new ParseEventTask(device, outputStream).execute();
                    } catch (IOException e) {
                        MyBugfender.Log.e(TAG, e);
                    }
                }
            }
        }
    }

    private void setListener() {
        binding.toolBarLayout.btnFilter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFilter) {
            ((BaseActivity)context).runOnUiThread(()-> WHUtils.eventFilterSelection(context, filterCheckedItem, (dialog, itemSelected) -> {
                filterCheckedItem = itemSelected;
                binding.toolBarLayout.btnFilter.setImageResource(R.drawable.ic_filtered);
                dialog.dismiss();

                // Filtering runs on an io thread and delivers its list on the main thread, so the
                // view updates in onSuccess happen on the UI thread.
                Single.fromCallable(() -> filterEvents(itemSelected))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List<BLETagModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // showProgress is called with an empty message, so the progress
                                // dialog shows no text while filtering.
                                eventDisposable = d;
                                showProgress("");
                            }

                            @Override
                            public void onSuccess(List<BLETagModel> list) {
                                dismissProgress();
                                disposeEvent();

                                globalFilteredList = list;
                                // An empty result hides the scroll view and shows the empty-text
                                // view instead, so the user sees why nothing is listed.
                                if (list.isEmpty()) {
                                    ((AppCompatActivity)context).runOnUiThread(() -> {
                                        binding.txtEmptyView.setVisibility(View.VISIBLE);
                                        binding.scrollView.setVisibility(View.GONE);
                                    });
                                } else {
                                    binding.txtEmptyView.setVisibility(View.GONE);
                                    binding.scrollView.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each result rather than updating
                                    // the old one, so the list always shows exactly the filtered
                                    // items.
                                    eventAdapter = new EventAdapter(context, list);
                                    binding.eventRecyclerView.setAdapter(eventAdapter);
                                    synchronized (binding.eventRecyclerView) {
                                        binding.eventRecyclerView.notify();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                                disposeEvent();
                            }
                        });
            },  (dialog, which) -> {
                dialog.dismiss();
                binding.toolBarLayout.btnFilter.setImageResource(R.drawable.ic_non_filter);
                // Resetting to -1 makes the next selection dialog open with nothing checked.
                filterCheckedItem = -1;
                if (globalFilteredList != null) {
                    globalFilteredList.clear();
                }

                globalFilteredList = new ArrayList<>();

                // Index 0 copies all of models, so clearing the filter shows every parsed event;
                // this runs on the calling thread, not on the io scheduler.
                List<BLETagModel> filteredList = filterEvents(0);
                eventAdapter = new EventAdapter(context, filteredList);
                binding.eventRecyclerView.setAdapter(eventAdapter);

                ((AppCompatActivity)context).runOnUiThread(() -> {
                    binding.txtEmptyView.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                });
                synchronized (binding.eventRecyclerView) {
                    binding.eventRecyclerView.notify();
                }

            }));
        }
    }

    private void disposeEvent() {
        // Checking isDisposed first lets this be called from both onSuccess and onError without
        // disposing twice.
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
    }

    /**
     * Maps a filter index to record types: 0 keeps every model, 1 to 12 each keep one type, 7
     * keeps any of the four GPS types, 8 and 12 both keep IMAGE_EVENT, and any other index gives
     * an empty list. For example, index 2 over three models of which one is a DOOR_EVENT returns
     * that one model. A null models list throws inside the try and also yields an empty list.
     */
    private List<BLETagModel> filterEvents(int itemSelected) {
        List<BLETagModel> filteredList = new ArrayList<>();
        try {
            if (itemSelected == 0) {
                filteredList.addAll(models);
            } else {
                for (BLETagModel model : models) {
                    if (itemSelected == 1) {
                        if (model.getRecordType() == RecordType.HELTHY_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 2) {
                        if (model.getRecordType() == RecordType.DOOR_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 3) {
                        if (model.getRecordType() == RecordType.ENVIRONMENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 4) {
                        if (model.getRecordType() == RecordType.ALARM_ERROR_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 5) {
                        if (model.getRecordType() == RecordType.DIAGONSTIC_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 6) {
                        if (model.getRecordType() == RecordType.POWER_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 7) {
                        if (model.getRecordType() == RecordType.GPS_EVENT.getRecordType() ||
                                model.getRecordType() == RecordType.GPS_EVENT_ONE.getRecordType() ||
                                model.getRecordType() == RecordType.GPS_EVENT_TWO.getRecordType() ||
                                model.getRecordType() == RecordType.GPS_EVENT_THREE.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 8) {
                        if (model.getRecordType() == RecordType.IMAGE_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 9) {
                        if (model.getRecordType() == RecordType.MOVEMENT_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 10) {
                        if (model.getRecordType() == RecordType.LINEAR_MOTION.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 11) {
                        if (model.getRecordType() == RecordType.POWER_MONITOR.getRecordType()) {
                            filteredList.add(model);
                        }
                    } else if (itemSelected == 12) {
                        if (model.getRecordType() == RecordType.IMAGE_EVENT.getRecordType()) {
                            filteredList.add(model);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
        return filteredList;
    }

    /**
     * Reuses an existing progress fragment found by its tag and only changes its message, so the
     * many updates during parsing do not stack dialogs; commitAllowingStateLoss lets the add go
     * through even after the activity has saved its state.
     */
    private void showProgress(String message) {
        try {
            if (context != null) {
                ProgressDialogFragment savedDialog = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager()
                        .findFragmentByTag("ProgressDialogFragment");
                if (savedDialog == null) {
                    ProgressDialogFragment newDialog = new ProgressDialogFragment();
                    // Not cancelable, so the user cannot dismiss the progress while parsing or
                    // filtering is still running.
                    newDialog.setCancelable(false);
                    Bundle args = new Bundle();
                    args.putString("ProgressDialogMessage", message);
                    newDialog.setArguments(args);
                    ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                            .add(newDialog, "ProgressDialogFragment")
                            .commitAllowingStateLoss();
                } else {
                    savedDialog.setMessage(message);
                }
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    private void dismissProgress() {
        try {
            // If no progress fragment is present this does nothing; a null or wrong-typed context
            // throws inside the try and is only logged.
            ProgressDialogFragment savedDialog = (ProgressDialogFragment) ((BaseActivity) context).getSupportFragmentManager()
                    .findFragmentByTag("ProgressDialogFragment");
            if (savedDialog != null) {
                ((BaseActivity) context).getSupportFragmentManager().beginTransaction()
                        .remove(savedDialog)
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            MyBugfender.Log.e(TAG, e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void setLocalization() {

    }

    /**
     * Parses the raw event bytes off the UI thread, reports per-record progress and, when done,
     * stores the sorted list in the dialog's models and shows it.
     */
    private class ParseEventTask extends AsyncTask<Void, Integer, ArrayList<BLETagModel>> {

        private ByteArrayOutputStream rawData;
        private SmartDevice deviceForEvent;

        public ParseEventTask(SmartDevice device, ByteArrayOutputStream rawData) {
            this.rawData = rawData;
            this.deviceForEvent = device;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute runs on the main thread before doInBackground, so the progress dialog
            // is up before parsing starts.
            showProgress(language.get("ParsingEventData", "Parsing event data..."));
        }

        @Override
        protected ArrayList<BLETagModel> doInBackground(Void... voids) {

            ArrayList<BLETagModel> models = new ArrayList<>();
            try {
                DataParserV2 dataParser = new DataParserV2();
                byte[] arr = rawData.toByteArray();
                // Each record is 16 bytes and integer division drops any trailing partial record:
                // 40 bytes give 2 records and the last 8 bytes are never parsed.
                int length = arr.length / 16;
                int i = 0;
                int j = 0;
                while (i < length) {
                    byte[] dst = new byte[16];
                    System.arraycopy(arr, j, dst, 0, 16);
                    j += 16;
                    // models starts empty and is only passed to SmartDevice.processListData with
                    // each record and the shared parser, so any entries in the list come from that
                    // call.
                    SmartDevice.processListData(deviceForEvent, dst, models, dataParser);
                    i++;

                    // Sends the count done and the total, which onProgressUpdate shows as, for
                    // example, "2/3 Parsing event data..." after the second of three records.
                    publishProgress(i, length);
                }

            } catch (Exception e) {
                // An exception stops the loop, but records parsed before it are kept and still
                // sorted and returned.
                MyBugfender.Log.e(TAG, e);
            }

            // A null direction selects the comparator's default order: newest first, with ties
            // broken by higher id.
            Collections.sort(models, new EventComparator(null));
            return models;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            showProgress(String.format(Locale.ENGLISH, "%d/%d " +
                    language.get("ParsingEventData", "Parsing event data..."), values[0], values[1]));
        }

        @Override
        protected void onPostExecute(ArrayList<BLETagModel> models) {
            super.onPostExecute(models);
            try {
                dismissProgress();
                // Storing the list in the outer field is what lets filterEvents work on the parsed
                // events later.
                EventDialog.this.models = models;
                ((BaseActivity)context).runOnUiThread(() -> {
                    eventAdapter = new EventAdapter(context, models);
                    binding.eventRecyclerView.setAdapter(eventAdapter);
                });
                // Clears the shared library flag once parsing has finished.
                Utils.smartHubListResponse = false;
            } catch (Exception e) {
                MyBugfender.Log.e(TAG, e);
            }
        }
    }

    /**
     * Orders events by event time: a null isAscending gives newest first with an id tiebreak, true
     * gives oldest first and false gives newest first, both with no tiebreak.
     */
    public static class EventComparator implements Comparator<BLETagModel> {

        private Boolean isAscending;

        public EventComparator(Boolean isAscending) {
            this.isAscending = isAscending;
        }

        @Override
        public int compare(BLETagModel tagModel1, BLETagModel tagModel2) {
            Date date1 = null;
            Date date2 = null;
            String time1;
            String time2;
            try {
                // Each time is formatted to text and parsed back with the same pattern, which has
                // no milliseconds, so events within the same second compare as equal times.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                time2 = DateUtils.getDateFormat("MM/dd/yyyy hh:mm:ss a", tagModel2.getEventTime());
                date2 = dateFormat.parse(time2);
                time1 = DateUtils.getDateFormat("MM/dd/yyyy hh:mm:ss a", tagModel1.getEventTime());
                date1 = dateFormat.parse(time1);

            } catch (Exception e) {
                // If either time fails to format or parse, a date stays null and the method falls
                // through to return 0, treating the pair as equal.
                MyBugfender.Log.e(TAG, e);
            }

            if (date1 != null && date2 != null) {
                if (isAscending == null) {
                    // The same object compared with itself returns 0 before any date or id
                    // comparison.
                    if (tagModel1 == tagModel2) {
                        return 0;
                    }

                    // The operands are swapped to sort newest first: tagModel1 at 10:00:00 and
                    // tagModel2 at 09:00:00 give a negative result, so the 10:00:00 event comes
                    // first.
                    int result = date2.compareTo(date1);
                    if (result == 0) {
                        // For equal times, the higher id comes first: ids 3 and 5 put 5 before 3,
                        // and ids 3 and 10 put 10 before 3.
                        return Integer.compare(tagModel2.getId(), tagModel1.getId());
                    } else {
                        return result;
                    }
                } else {
                    // The explicit directions return the plain date comparison, so events with
                    // equal times keep whatever order the sort leaves them in.
                    if (isAscending) {
                        return date1.compareTo(date2);
                    } else {
                        return date2.compareTo(date1);
                    }
                }
            }

            return 0;
        }
    }
}
