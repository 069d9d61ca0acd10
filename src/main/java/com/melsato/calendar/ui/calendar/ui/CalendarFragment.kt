/*
 * Runs a calendar screen: a month calendar, a header describing the selected day in solar and
 * lunar terms, and a tool list shown beneath it. initView fills the header from today's date,
 * attaches the adapter, loads the tool list and only then binds the click and calendar listeners.
 * Each onResume clears every date mark and rebuilds them from memorandum events and the stored
 * rest/work-day list; both sources write into the shared schemeMap and then push the whole map to
 * the CalendarView. onCalendarSelect keeps currentYear and calendar up to date, and the year
 * picker, the rest-list request and the bell button read them.
 */
package com.melsato.calendar.ui.calendar.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.almanac.LunarCalendar
import app.util.PrefsHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseFragment
import com.melsato.calendar.bean.MemorandumEntity
import com.melsato.calendar.bean.ToolBean
import com.melsato.calendar.bean.ToolListBean
import com.melsato.calendar.databinding.FragmentCalendarBinding
import com.melsato.calendar.ui.calendar.viewmodel.CalendarViewModel
import com.melsato.calendar.ui.tool.adapter.ToolListAdapter

/**
 * Registers itself as both the date-select and year-change listener on the CalendarView in
 * bindClickListeners.
 */
class CalendarFragment :
    BaseFragment<CalendarViewModel, FragmentCalendarBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    companion object {
        fun newInstance(): CalendarFragment{
            return CalendarFragment()
        }
    }

    /**
     * Stays 0 until initView reads CalendarView.curYear, then follows each selected date.
     */
    private var currentYear = 0
    /**
     * Set in initView before the bell click is bound, so the bell always has a value to send.
     */
    private lateinit var calendar: Calendar

    // 创建一个新的 ToolListAdapter 实例
    private val adapter by lazy { ToolListAdapter(getMContext()) }
    /**
     * Shared by loadRestDays and loadScheduleMarks and emptied on each onResume; a later entry
     * with the same toString() key replaces the earlier one, so one date keeps a single mark.
     */
    private val schemeMap = HashMap<String, Calendar>()


    private fun buildScheme(
        year: Int,
        month: Int,
        day: Int,
        colorRes: Int,
        text: String
    ): Calendar {
        // The returned Calendar holds only a date, a resolved color int and a label; month and day
        // are passed exactly as parsed, with no offset.
        val scheme = Calendar()
        scheme.year = year
        scheme.month = month
        scheme.day = day
        scheme.schemeColor = ContextCompat.getColor(getMContext(), colorRes)
        scheme.scheme = text
        return scheme
    }

    /**
     * 初始化日历列表功能。
     */
    private fun initCalendarList() {
        // 获取本地存储的日历列表 JSON 数据
        val localList = PrefsHelper.getString("calendarList")

        // With no cache, each non-null emission from getCalendarList is cached and appended to the
        // adapter; with a cache, the parsed list is appended once and the LiveData is observed
        // with an empty observer, so its result is not shown here.
        if (TextUtils.isEmpty(localList)) {
            // 本地无数据时，从 ViewModel 获取 ToolListBean 数据列表
            getViewModel()?.let { viewModel ->
                viewModel.getCalendarList()?.observe(this@CalendarFragment) { bean ->
                    if (bean == null) return@observe
                    // 将新的数据列表转化为 JSON 格式，并存储到本地
                    val json = Gson().toJson(bean)
                    // The else branch parses this string as List<ToolListBean>, so the stored bean
                    // must serialize to that shape.
                    PrefsHelper.putString("calendarList", json)

                    // 更新 adapter 中的数据
                    adapter.addData(ToolBean(bean))

                }
            }
        } else {
            // 本地有数据时，读取并解析
            val type = object : TypeToken<List<ToolListBean>>() {}.type
            // The TypeToken keeps the generic element type, which a plain class literal would lose
            // to erasure.
            val localData: List<ToolListBean> = Gson().fromJson(localList, type)

            // 更新 adapter 中的数据
            adapter.addData(ToolBean(localData))

            // 订阅数据更新
            getViewModel()?.let { viewModel ->
                viewModel.getCalendarList()?.observe(this@CalendarFragment, Observer { })
            }
        }
    }


    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        // 获取年月日文本视图，绑定点击事件切换日历布局
        requireView().findViewById<TextView>(R.id.tv_month_day).setOnClickListener {
            toggleCalendarLayout()
        }

        // 获取当前日期图标，绑定点击事件
        requireView().findViewById<ImageView>(R.id.ic_current).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCurrent(true)
        }

        // 获取铃铛图标，绑定点击事件跳转到备忘录页面
        requireView().findViewById<ImageView>(R.id.ic_bell).setOnClickListener {
            val bundle = Bundle().apply {
                // Sends the last selected date, or today's if none was selected, to
                // MemorandumActivity under the key "calendar".
                putSerializable("calendar", calendar)  // 将当前日历对象传递给备忘录页面
            }
            openActivity(MemorandumActivity::class.java, Intent().putExtras(bundle))
        }

        // 绑定日历事件监听器
        requireView().findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(this)

        // 绑定年份变更事件监听器
        requireView().findViewById<CalendarView>(R.id.calendarView).setOnYearChangeListener(this)

        // to_yc 控件的点击事件
        requireView().findViewById<ConstraintLayout>(R.id.to_yc).setOnClickListener { }
    }

    /**
     * 加载休息日列表并根据状态标记日历日期
     */
    private fun loadRestDays() {
        // 从本地存储中获取休息日列表 JSON 数据
        val json = PrefsHelper.getString("restList")
        val listType = object : TypeToken<List<List<String>>>() {}.type  // 规定日期列表类型
        // Expects a JSON array of groups of date strings; callers only reach this once "restList"
        // has been stored.
        val restDays: List<List<String>> = Gson().fromJson(json, listType)  // 解析 JSON 数据为 List<List<String>>

        for (groupIdx in restDays.indices) {
            // 遍历每组休息日
            for (dateStr in restDays[groupIdx]) {
                // The first four characters are the year, the next two the month, and the rest the
                // day; for example "20240105" gives 2024, 1, 5.
                val year = dateStr.substring(0, 4).toInt()  // 提取年份
                val month = dateStr.substring(4, 6).toInt()  // 提取月份
                val day = dateStr.substring(6, dateStr.length).toInt()  // 提取日期

                // Group index 0 marks rest days in green with "休"; every later group marks working
                // days in red with "班".
                val scheme = if (groupIdx == 0) {
                    buildScheme(year, month, day, R.color.green, "休")
                } else {
                    buildScheme(year, month, day, R.color.red, "班")
                }

                schemeMap[scheme.toString()] = scheme  // 将标记好的日期存入 schemeMap
            }
        }
        // 设置日历日期标记
        requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(schemeMap)
    }


    /**
     * 加载事件标记并设置日历日期标记
     */
    private fun loadScheduleMarks() {
        // 加载事件日期，获取 LiveData
        getViewModel()?.let { viewModel ->
            val eventsLiveData = viewModel.requestMemorandumList(false)  // 获取事件列表的 LiveData
            // Each emission adds its events to schemeMap again and resets every mark; a null list
            // is ignored.
            eventsLiveData?.observe(this@CalendarFragment, Observer<List<MemorandumEntity>> { events ->
                if (events == null) return@Observer
                events.forEach { event ->
                    val dateStr = event.time.split(" ")[0]
                    val dateParts = dateStr.split(".")
                    val year = dateParts[0].toInt()
                    val month = dateParts[1].toInt()
                    val day = dateParts[2].toInt()

                    val schemeCalendar = buildScheme(year, month, day, R.color.red, "事")
                    schemeMap[schemeCalendar.toString()] = schemeCalendar
                }
                // 更新 CalendarView 的日期标记
                requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(schemeMap)


            })
        }

        // 执行后续的 restList 数据加载逻辑

        // 检查本地是否没有 restList 数据，如果没有则从 ViewModel 加载
        if (TextUtils.isEmpty(PrefsHelper.getString("restList"))) {
            // The rest list is requested for currentYear only while nothing is cached; once
            // stored, that list is reused for every later resume, whatever year is selected.
            getViewModel()?.let { viewModel ->
                viewModel.getCalendarRestList(currentYear)?.observe(this@CalendarFragment) { bean ->
                    if (bean == null) return@observe

                    // 将 List<List<String>> 转换为 JSON 字符串并存储到本地
                    val json = Gson().toJson(bean)
                    // Stored before loadRestDays runs, because loadRestDays reads the list back
                    // from PrefsHelper rather than from the bean.
                    PrefsHelper.putString("restList", json)  // 将 JSON 字符串存储到本地

                    // 调用加载休息日的函数
                    loadRestDays()
                }
            }
        } else {
            // 如果本地已经有 restList 数据，直接加载
            loadRestDays()
        }
    }


    /**
     * 点击年月文本时调用。
     * 日历布局未展开时展开它，否则以当前年份打开 CalendarView 的年份选择。
     */
    private fun toggleCalendarLayout() {
        val calendarLayout = requireView().findViewById<CalendarLayout>(R.id.calendarLayout)

        // When expanded, the header shows only the year and both icons are hidden. They become
        // visible again on the next onCalendarSelect.
        if (!calendarLayout.isExpand()) {
            // The first tap only expands the layout; a tap while it is already expanded opens the
            // year picker.
            calendarLayout.expand()
        } else {
            requireView().findViewById<CalendarView>(R.id.calendarView)
                .showYearSelectLayout(currentYear)  // 使用当前年份打开年份选择
            // Hides the bell and today icons while the year picker is open.
            setIconsVisibility(View.GONE)  // 隐藏相关的图标
            // 设置年份文本显示为当前年份
            requireView().findViewById<TextView>(R.id.tv_month_day).text = currentYear.toString()
        }
    }


    /**
     * 设置 ImageView 的可见性。
     *
     * @param visibility ImageView 的可见性状态。
     */
    private fun setIconsVisibility(visibility: Int) {
        // 设置 ic_bell ImageView的可见性
        requireView().findViewById<ImageView>(R.id.ic_bell).visibility = visibility
        // 设置 ic_current ImageView的可见性
        requireView().findViewById<ImageView>(R.id.ic_current).visibility = visibility
    }


    /**
     * 更新日期信息的显示。
     *
     * @param year 年份。
     * @param month 月份。
     * @param day 日期。
     * @param lunarDate 农历日期。
     * @param dayInYearWeek 一年中的周数。
     * @param week 当周的描述。
     * @param festival 日期节日信息。
     */
    @SuppressLint("SetTextI18n")
    private fun updateDateHeader(
        year: Int,
        month: Int,
        day: Int,
        lunarDate: String,
        dayInYearWeek: Int,
        week: String,
        festival: String
    ) {
        // 显示年份和月份
        requireView().findViewById<TextView>(R.id.tv_month_day).text =
            "$year" + "年" + "$month" + "月"

        // 显示农历日期
        requireView().findViewById<TextView>(R.id.yc_lunar_date).text = lunarDate

        // 根据年月日获取当日信息
        val dayCalendar = LunarCalendar.fromSolar(year, month, day)

        // 显示当日信息
        requireView().findViewById<TextView>(R.id.tv_astro).text =
            "${dayCalendar.lunarMonthName}  ${dayCalendar.formatDateTime(true)} 【${dayCalendar.solarTerm}】"

        // 显示第几周和宜忌信息
        requireView().findViewById<TextView>(R.id.tv_week).text =
            "第${dayInYearWeek}周 $week   宜忌"

        // 显示节日信息（如果有）
        if (!TextUtils.isEmpty(festival)) {
            // Sets the text before showing the view, so an empty festival string never leaves a
            // blank visible label.
            requireView().findViewById<TextView>(R.id.tv_festival).text = festival
            requireView().findViewById<TextView>(R.id.tv_festival).visibility = View.VISIBLE  // 显示节日信息
        } else {
            requireView().findViewById<TextView>(R.id.tv_festival).visibility = View.GONE  // 隐藏节日信息
        }
    }
    /**
     * A null calendar changes nothing; otherwise the header, icons, currentYear and calendar are
     * all refreshed from the selected day.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.let {
            val year = it.year
            val month = it.month
            val day = it.day
            val lunarDate = it.lunar
            val dayInYearWeek = it.weekOfYear
            val week = it.weekText
            val festival = it.festival

            updateDateHeader(year, month, day, lunarDate, dayInYearWeek, week, festival)

            // Shows the icons again after toggleCalendarLayout hid them for the year picker.
            setIconsVisibility(View.VISIBLE)

            // Selecting a date updates currentYear. The toggle uses it for the year picker, and the rest-list
            // request uses it for its year.
            currentYear = it.year
            // Kept so the bell click can pass the selected date to MemorandumActivity.
            this.calendar = it
        }
    }



    /**
     * 年份变化监听器，响应年份改变事件。
     *
     * @param year 改变后的年份。
     */
    override fun onYearChange(year: Int) {
        // While years change, the header shows the bare year in place of the "年…月" text until a
        // date is selected again.
        requireView().findViewById<TextView>(R.id.tv_month_day).text = year.toString()
    }

    /**
     * 视图创建时的回调方法，用来初始化视图等操作。
     *
     * @param contentView 视图的根视图。
     */
    override fun initView(contentView: View) {
        // 调用父类的初始化方法
        super.initView(contentView)
        // Applies the base class's status-bar adjustment to the root "cons" layout.
        fitStatusBar(requireView().findViewById<ConstraintLayout>(R.id.cons))

        // 设置农历日期文本字体为自定义字体
        requireView().findViewById<TextView>(R.id.yc_lunar_date).typeface =
            Typeface.createFromAsset(getMContext().assets, "fonts/calendar_tv_font.ttf")

        // 更新年月日信息显示
        val curYear = requireView().findViewById<CalendarView>(R.id.calendarView).curYear
        // Every header value is read from the CalendarView's notion of today, since no date has
        // been selected yet.
        val curMonth = requireView().findViewById<CalendarView>(R.id.calendarView).curMonth
        val curDay = requireView().findViewById<CalendarView>(R.id.calendarView).curDay
        val lunarDate = requireView().findViewById<CalendarView>(R.id.calendarView).curLunarMonthDate
        val dayInYearWeek = requireView().findViewById<CalendarView>(R.id.calendarView).dayInYearWeek
        val weekStr = requireView().findViewById<CalendarView>(R.id.calendarView).weekStr
        val festival = requireView().findViewById<CalendarView>(R.id.calendarView).festival

        // Fills the header before any onCalendarSelect callback arrives.
        updateDateHeader(curYear, curMonth, curDay, lunarDate, dayInYearWeek, weekStr, festival)

        // 获取当前年份和当前日期
        currentYear = requireView().findViewById<CalendarView>(R.id.calendarView).curYear
        // "current" is today's Calendar, so the bell works before the user selects a date.
        calendar = requireView().findViewById<CalendarView>(R.id.calendarView).current

        // 设置 RecyclerView 的适配器
        requireView().findViewById<RecyclerView>(R.id.toolRec).adapter = adapter

        // 初始化日历列表
        initCalendarList()

        // 绑定点击事件监听器
        bindClickListeners()
    }

    /**
     * 当Fragment恢复时调用的生命周期方法。
     *
     * 清空日历标记后重新加载。
     */
    override fun onResume() {
        super.onResume() // 调用父类的onResume方法，保证生命周期正常执行

        // Clearing both the view's marks and schemeMap before reloading means marks from earlier
        // resumes are not carried over, and events edited in MemorandumActivity are read again on
        // return.
        requireView().findViewById<CalendarView>(R.id.calendarView).clearSchemeDate()

        // 清空之前的日历标记，避免重复添加
        schemeMap.clear()
        loadScheduleMarks()
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun getLayoutId() = R.layout.fragment_calendar


}
