/*
 * Shows a month calendar of saved RecordModel entries, with the selected day's record listed below
 * it and a count of the shown month's records in the title. Records are loaded once into two
 * date-keyed maps: markData feeds the calendar's day marks and recordsByDate feeds the list.
 * Adding a record goes through a dialog that parks the model in saveModel; onLazyLoad later saves
 * it and updates both maps. Deletions arrive as EventBus messages that remove the date from both
 * maps. year and month track the shown month for the database count, while currentDate tracks the
 * selected day.
 */
package com.obronix.diary.album.fragment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.adapter.RecordAdapter;
import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.RecordModel;
import com.obronix.diary.album.view.CustomDayView;
import com.obronix.diary.album.view.DialogRecordAdd;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import planting.diary.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public final class RecordFragment extends AdFragment {
    /**
     * Raw map from a view id to the view found for it, filled lazily by findCachedView and emptied
     * when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Date string to a mark value; every marked date gets "0", and the whole map is handed to the
     * calendar adapter after each change.
     */
    private final HashMap<String, String> markData = new HashMap<>();
    private CalendarViewAdapter calendarAdapter;
    private View headerView;
    private RecordAdapter adapter;
    /**
     * Selected day; set only through updateDateTitle, and read by the create button, initData and
     * onSelectDate.
     */
    private CalendarDate currentDate;
    /**
     * Placeholders; initView overwrites year and month with the current year and 1-based month
     * before any count is shown.
     */
    private int year = 1900;
    private int month = 1;
    /**
     * Set to 10 by the top bar's left button just before showAd; nothing else in this class reads
     * it.
     */
    private int mode = -1;

    private RecordModel saveModel;

    /**
     * At most one record per date: a later record with the same date replaces the earlier one
     * here.
     */
    private final HashMap<String, RecordModel> recordsByDate = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    /**
     * Call order matters: updateMonthTitle needs year and month, initCalendar sets currentDate and
     * calendarAdapter, initRecordList creates headerView, and initData uses all three, so it must
     * run last.
     */
    @Override
    protected void initView() {
        // Guarded because onDestroyView unregisters and a recreated view runs initView again;
        // registering an already registered subscriber would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((QMUITopBarLayout) findCachedView(R.id.topbarRecord)).setTitle(
                "考勤"
        );
        ((QMUITopBarLayout) findCachedView(R.id.topbarRecord)).addLeftImageButton(
                R.mipmap.ic_mine, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                mode = 10;
                showAd();
            }
        });
        java.util.Calendar instance = java.util.Calendar.getInstance();
        this.year = instance.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March gives 2 and month becomes 3, the 1-based form used
        // in queries and titles.
        this.month = instance.get(java.util.Calendar.MONTH) + 1;
        this.updateMonthTitle();
        this.initMonthButtons();
        this.initCalendar();
        this.initRecordList();
        this.initData();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Saves the record added in the dialog, then refreshes the calendar marks and the list
        findCachedView(R.id.topbarRecord).post(new Runnable() {
            // Posting to a view of the layout runs the save on the UI thread after the view is
            // attached, where the calendar and list can be touched.
            public final void run() {
                // saveModel is cleared once saved, so a later onLazyLoad cannot bring back a
                // record that was deleted since.
                if (saveModel != null) {
                    // The record is written to the database before the month count is re-queried
                    // below, so updateMonthTitle includes it.
                    saveModel.save();

                    // The same "0" mark as initData, so a newly added day looks like one loaded at
                    // start-up.
                    markData.put(saveModel.getDate(), "0");
                    recordsByDate.put(saveModel.getDate(), saveModel);
                    calendarAdapter.setMarkData(markData);
                    calendarAdapter.notifyDataChanged();
                    showRecordsForDate(saveModel.getDate());
                    updateMonthTitle();
                    saveModel = null;
                }
            }
        });
    }

    /**
     * Builds the swipeable month pager, links date taps and page changes to the titles and the
     * list, and starts on the month of the current day.
     */
    private final void initCalendar() {
        MonthPager calendarPager = (MonthPager) findCachedView(R.id.calendar_view);
        // The pager's height is set from 270 dp converted to pixels for this screen's density.
        calendarPager.setViewHeight(Utils.dpi2px(getContext(), 270.0F));
        OnSelectDateListener listener = new OnSelectDateListener() {
            public void onSelectDate(CalendarDate date) {
                // updateDateTitle sets currentDate to date first, so the key built next is the
                // tapped day's, e.g. 2024-3-7, with no zero padding.
                updateDateTitle(date);
                showRecordsForDate(currentDate.year + "-" + currentDate.month + "-" + currentDate.day);
            }

            public void onSelectOtherMonth(int offset) {
                ((MonthPager) findCachedView(R.id.calendar_view)).selectOtherMonth(offset);
            }
        };
        CustomDayView dayView = new CustomDayView(getContext());
        this.calendarAdapter = new CalendarViewAdapter(getContext(), listener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, dayView);
        this.calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            // Runs when the calendar switches between week and month view; the list jumps back to
            // its top and the expand icon and month arrows follow the new type.
            public final void onCalendarTypeChanged(CalendarAttr.CalendarType it) {
                ((RecyclerView) findCachedView(R.id.recycler_record)).scrollToPosition(0);
                if (it == CalendarAttr.CalendarType.WEEK) {
                    ((QMUIAlphaImageButton) headerView.findViewById(R.id.btn_record_expand)).setBackgroundResource(R.mipmap.ic_calendar_open);
                    ImageView monthButton = (ImageView) findCachedView(R.id.tv_record_month_next);
                    // The arrows keep their space while the calendar shows a single week.
                    monthButton.setVisibility(View.INVISIBLE);
                    monthButton = (ImageView) findCachedView(R.id.tv_record_month_pre);
                    monthButton.setVisibility(View.INVISIBLE);
                } else {
                    ((QMUIAlphaImageButton) headerView.findViewById(R.id.btn_record_expand)).setBackgroundResource(R.mipmap.ic_calendar_shrink);
                    ImageView monthButton = (ImageView) findCachedView(R.id.tv_record_month_next);
                    monthButton.setVisibility(View.VISIBLE);
                    monthButton = (ImageView) findCachedView(R.id.tv_record_month_pre);
                    monthButton.setVisibility(View.VISIBLE);
                }

            }
        });
        ViewPager pager = (ViewPager) findCachedView(R.id.calendar_view);
        pager.setAdapter(this.calendarAdapter);
        pager = (ViewPager) findCachedView(R.id.calendar_view);
        // Opens on the page that MonthPager marks as the current day's index, so the first visible
        // month is the present one.
        pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        ((ViewPager) findCachedView(R.id.calendar_view)).setPageTransformer(false, AlphaPageTransformer.INSTANCE);
        ((ViewPager) findCachedView(R.id.calendar_view)).addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // The position is taken modulo the number of pager views the adapter holds,
                // mapping an adapter position onto one of its views; a null entry leaves the
                // titles as they were.
                Calendar calendar = calendarAdapter.getPagers().get(position % calendarAdapter.getPagers().size());
                if (calendar != null) {
                    updateDateTitle(calendar.getSeedDate());
                    // A swipe moves the counted month with the page, as the arrows do.
                    year = calendar.getSeedDate().year;
                    month = calendar.getSeedDate().month;
                    updateMonthTitle();
                }

            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // updateDateTitle here gives currentDate its first value, which initData reads when it
        // runs afterwards.
        CalendarDate today = new CalendarDate();
        this.updateDateTitle(today);
        this.calendarAdapter.notifyDataChanged(today);
    }

    /**
     * Sets up the record list and its header, which holds the expand button, the create button and
     * the empty hint.
     */
    private final void initRecordList() {
        this.adapter = new RecordAdapter(new ArrayList());
        ((RecyclerView) findCachedView(R.id.recycler_record)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView = (RecyclerView) findCachedView(R.id.recycler_record);
        recyclerView.setAdapter(this.adapter);
        // Inflated against the list as parent without attaching, so it takes list layout params;
        // the adapter attaches it through setHeaderView.
        this.headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.header_record, (RecyclerView) findCachedView(R.id.recycler_record), false);

        ((QMUIAlphaImageButton) this.headerView.findViewById(R.id.btn_record_expand)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // In week view the button scrolls by the full pager height and switches to month
                // view; in month view it scrolls by one cell height and collapses to the week row
                // that MonthPager reports.
                if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                    Utils.scrollTo((CoordinatorLayout) findCachedView(R.id.main_coordinatorLayout), (RecyclerView) findCachedView(R.id.recycler_record), ((MonthPager) findCachedView(R.id.calendar_view)).getViewHeight(), 200);
                    calendarAdapter.switchToMonth();
                    ((QMUIAlphaImageButton) headerView.findViewById(R.id.btn_record_expand)).setBackgroundResource(R.mipmap.ic_calendar_shrink);
                } else {
                    Utils.scrollTo((CoordinatorLayout) findCachedView(R.id.main_coordinatorLayout), (RecyclerView) findCachedView(R.id.recycler_record), ((MonthPager) findCachedView(R.id.calendar_view)).getCellHeight(), 200);
                    CalendarViewAdapter viewAdapter = calendarAdapter;
                    MonthPager monthPager = (MonthPager) findCachedView(R.id.calendar_view);
                    viewAdapter.switchToWeek(monthPager.getRowIndex());
                    ((QMUIAlphaImageButton) headerView.findViewById(R.id.btn_record_expand)).setBackgroundResource(R.mipmap.ic_calendar_open);
                }

            }
        });

        ((TextView) this.headerView.findViewById(R.id.tvRecordCreate)).setOnClickListener(new View.OnClickListener() {
            // The dialog starts on currentDate, so the new record is for the day selected in the
            // calendar.
            public final void onClick(View it) {
                (new DialogRecordAdd(getContext(), currentDate.year, currentDate.month, currentDate.day)).setSaveListener(new DialogRecordAdd.SaveListener() {
                    // The model is only held here; it is written to the database when onLazyLoad
                    // runs.
                    public final void onSave(RecordModel model) {
                        saveModel = model;
                        showAd();
                    }
                }).show();
            }
        });

        this.adapter.setHeaderView(this.headerView);
    }

    private final void initMonthButtons() {
        ((ImageView) findCachedView(R.id.tv_record_month_pre)).setOnClickListener(new View.OnClickListener() {
            // Stepping back from month 1 wraps to 12 of the previous year, e.g. January 2024
            // becomes December 2023; the next arrow wraps 12 to 1 of the following year.
            public final void onClick(View it) {
                // year and month step with the arrow; the page change sets them to the shown
                // month as well, as a swipe does.
                month = month - 1;
                if (month < 1) {
                    month = 12;
                    year = year - 1;
                }

                ViewPager pager = (ViewPager) findCachedView(R.id.calendar_view);
                MonthPager monthPager = (MonthPager) findCachedView(R.id.calendar_view);
                // Moves the pager one page left of its current position; onPageSelected then sets
                // year and month from the shown page.
                pager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                updateMonthTitle();
            }
        });
        ((ImageView) findCachedView(R.id.tv_record_month_next)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                month = month + 1;
                if (month > 12) {
                    month = 1;
                    year = year + 1;
                }

                ViewPager pager = (ViewPager) findCachedView(R.id.calendar_view);
                MonthPager monthPager = (MonthPager) findCachedView(R.id.calendar_view);
                pager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                updateMonthTitle();
            }
        });
    }

    /**
     * Shows the year and month of the given date in two separate titles, e.g. 2024年 and 3月, and
     * records it as the selected day.
     */
    @SuppressLint({"SetTextI18n"})
    private final void updateDateTitle(CalendarDate date) {
        this.currentDate = date;
        TextView titleView = (TextView) findCachedView(R.id.tv_record_year);
        StringBuilder builder = (new StringBuilder()).append("");
        titleView.setText(builder.append(this.currentDate.year).append('年').toString());
        titleView = (TextView) findCachedView(R.id.tv_record_month);
        builder = (new StringBuilder()).append("");
        titleView.setText(builder.append(this.currentDate.month).append('月').toString());
    }

    /**
     * Replaces the list contents with the record stored under this date key, or with nothing; the
     * key must match the year-month-day form built in this class.
     */
    private final void showRecordsForDate(String date) {
        List<RecordModel> list = new ArrayList();
        if (recordsByDate.containsKey(date)) {
            RecordModel model = recordsByDate.get(date);
            list.add(model);
        }

        BaseQuickAdapter quickAdapter = (BaseQuickAdapter) this.adapter;
        // setList swaps in the new list, so whatever the previous day showed is dropped.
        quickAdapter.setList((List) list);

        LinearLayout emptyLayout = (LinearLayout) this.headerView.findViewById(R.id.ll_record_empty);
        // The empty hint is hidden when the day has a record and shown when it has none.
        emptyLayout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts this month's records straight from the database rather than from the maps, so the
     * title also covers records that share a date.
     */
    private final void updateMonthTitle() {
        // The query filters on year and month columns, e.g. year=2024 and month=3, and only the
        // size of the result is used.
        List<RecordModel> monthRecords = LitePal.where("year=" + this.year + " and month=" + this.month).find(RecordModel.class);
        TextView titleView = (TextView) findCachedView(R.id.title);
        // Gives, for month 3 with 5 matching records, "3月：工作5天".
        titleView.setText(String.valueOf(this.month) + "月：工作" + monthRecords.size() + "天");
    }

    /**
     * Loads every saved record into both maps, marks their dates on the calendar and lists the
     * record for currentDate.
     */
    private final void initData() {
        this.markData.clear();
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        // With no records the adapter keeps its initial marks and the list below still shows the
        // empty hint for the selected day.
        if (records.size() > 0) {
            for (RecordModel item : records) {
                this.markData.put(item.getDate(), "0");
                this.recordsByDate.put(item.getDate(), item);
            }

            this.calendarAdapter.setMarkData(this.markData);
            this.calendarAdapter.notifyDataChanged();
        }

        // Builds the same year-month-day key as onSelectDate from the current selection.
        StringBuilder builder = (new StringBuilder()).append("");
        builder = builder.append(this.currentDate.year).append('-');
        builder = builder.append(this.currentDate.month).append('-');
        this.showRecordsForDate(builder.append(this.currentDate.day).toString());
    }

    /**
     * Delivered on the main thread, so the calendar and list can be updated directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void doEventBusMessage(MessageEvent messageEvent) {
        // Only "recordDelete" messages are handled; other types are ignored.
        if ("recordDelete".equals(messageEvent.getType())) {
            // Re-queried first so the month count reflects the deleted record.
            this.updateMonthTitle();
            Log.d("Tag", "currentMonth=" + this.month);
            // Removing by date clears that day's mark and its list entry, then the calendar is
            // refreshed and the list reloaded for that date, which now shows the empty hint.
            this.markData.remove(messageEvent.getRecordModel().getDate());
            this.recordsByDate.remove(messageEvent.getRecordModel().getDate());
            this.calendarAdapter.setMarkData(this.markData);
            this.calendarAdapter.notifyDataChanged();
            this.showRecordsForDate(messageEvent.getRecordModel().getDate());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in initView so a destroyed view receives no more events.
        EventBus.getDefault().unregister(this);
        // Cached views belong to the destroyed layout; clearing makes the next lookup search the
        // new view.
        clearViewCache();
    }

    /**
     * Empties the view cache if it has been created; a cache never created is left null.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view of the fragment's layout by id, caching the result
    public View findCachedView(int id) {
        // Cache is created on first lookup; ids are autoboxed as Integer keys.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            // Before the fragment has a view, or after it is gone, a cache miss returns null
            // without caching anything.
            view = this.getView();
            if (view == null) {
                return null;
            }

            View retView = view.findViewById(id);
            // The lookup result is cached even when null, but a null entry counts as a miss and is
            // searched again next time.
            viewCache.put(id, retView);
            view = retView;
        }

        return view;
    }
}
