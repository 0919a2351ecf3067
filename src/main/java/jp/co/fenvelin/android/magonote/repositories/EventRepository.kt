/*
 * Picks the event or trivia text to show for a grandchild, reading the bundled event.json and
 * trivia.json assets with Gson and caching each parsed list in a field so later calls skip the
 * asset read. getNextEvent measures the child's age in days and months from midnight today. It
 * compares three kinds of event: day-count milestones (type 1), month milestones (type 2) and
 * calendar dates (type 3), and keeps whichever is fewest days ahead. getTrivia selects a trivia
 * group by age in years and months. It then uses a JSON record in PrefUtil to keep the same entry
 * for a day and to advance to the next sequence on a later day.
 */
package jp.co.fenvelin.android.magonote.repositories

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.entities.DisplayTriviaDate
import jp.co.fenvelin.android.magonote.entities.EventData
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.entities.TriviaData
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeParseException

class EventRepository(val context: Context) {
    /**
     * Empty means not loaded yet; getEventList fills it once and the event code reads it directly,
     * so it must be loaded before any filtering.
     */
    private var eventList = listOf<EventData>()
    private var triviaList = listOf<TriviaData>()

    fun getEventList(): List<EventData> {
        if (eventList.isEmpty()) {
            // use closes the reader even if readText throws; a missing asset throws out of this
            // method.
            val json = context.assets.open("event.json").bufferedReader().use {  it.readText() }
            val listType = object: TypeToken<List<EventData>>() {}.type
            eventList = Gson().fromJson(json, listType)
        }
        return eventList
    }

    fun getNextEvent(grandChild: GrandChildModel): Pair<String, String> {
        return getNextEventString(grandChild)
    }

    /**
     * Returns a heading and a detail string: on the day itself the event_today text plus the
     * title, otherwise the titled event_name text and an event_countdown with the day count.
     */
    private fun getNextEventString(grandChild: GrandChildModel): Pair<String, String> {
        // Today at 00:00 so day differences divide evenly; the calendar is later reused as scratch
        // space for candidate dates.
        val currentCalendar = Calendar.getInstance().apply {
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            set(Calendar.HOUR_OF_DAY, 0)
        }
        val currentTimeMillis = currentCalendar.timeInMillis

        val birthCalendar = getBirthCalendar(grandChild)
        if (eventList.isEmpty()) {
            getEventList()
        }

        // Whole days since birth by integer division of the millisecond gap; e.g. born 100 days
        // ago gives 100, and 100 / 30.416 gives 3 months below.
        val betweenBirthAndCurrentDays = (currentTimeMillis - birthCalendar.timeInMillis) / 1000L / 60L / 60L / 24L
        // 30.416 is the average number of days in a month
        val betweenBirthAndCurrentMonths = (betweenBirthAndCurrentDays / 30.416).toInt()

        // First type 1 event in list order whose target day is today or later; a count of 9999
        // stands for no candidate, so any real count beats it.
        var nearestEvent = eventList.firstOrNull { it.type == 1 && it.target_days_after_birth!! >= betweenBirthAndCurrentDays }
        var nearestCount = if (nearestEvent == null) 9999 else nearestEvent.target_days_after_birth!! - betweenBirthAndCurrentDays.toInt()

        // Type 2 targets are compared in months here, then turned into an exact calendar date
        // below.
        val type2Event = eventList.firstOrNull {
            it.type == 2 && it.target_months_after_birth!! >= betweenBirthAndCurrentMonths
        }
        type2Event?.let {
            // Rebuilds the birth date plus N months with Calendar.add, which clamps month ends (31
            // January plus 1 month lands on the last day of February).
            currentCalendar.set(Calendar.YEAR, birthCalendar.get(Calendar.YEAR))
            currentCalendar.set(Calendar.MONTH, birthCalendar.get(Calendar.MONTH))
            currentCalendar.set(Calendar.DATE, birthCalendar.get(Calendar.DATE))
            currentCalendar.add(Calendar.MONTH, type2Event.target_months_after_birth!!)

            val type2Between = (currentCalendar.timeInMillis - currentTimeMillis) / 1000L / 60L / 60L / 24L
            // Accepted only if not in the past and strictly sooner than the type 1 count, so a tie
            // keeps the type 1 event.
            if (type2Between in 0..(nearestCount - 1)) {
                nearestCount = type2Between.toInt()
                nearestEvent = type2Event
            }
            // Restores today so the year read below and the type 3 dates start from the current
            // date.
            currentCalendar.timeInMillis = currentTimeMillis
        }

        val currentYear = currentCalendar.get(Calendar.YEAR)
        // Difference of calendar years, not completed years: someone born in December 2020 counts
        // as 3 throughout 2023.
        val currentAge = currentYear - birthCalendar.get(Calendar.YEAR)
        val eventListType3 = eventList.filter {
            // Age 9999 keeps the event for every age; otherwise it applies only in the year
            // matching currentAge.
            it.type == 3 && it.target_date != null && (it.target_date.age == 9999 || it.target_date.age == currentAge)
        }
        var type3Between = 9999
        var type3Result: EventData? = null

        if (eventListType3.isNotEmpty()) {
            eventListType3.forEach {
                var targetDays: Long
                // A digits-only MMdd is taken as a month and day in the current year; anything
                // else falls back to the child's birthday this year.
                if (TextUtils.isDigitsOnly(it.target_date!!.MMdd)) {
                    // Splits into single characters, so "0315" becomes 0, 3, 1, 5, giving month 3
                    // and day 15; at least four characters are needed for the indexing.
                    val eventMmdd = it.target_date.MMdd.split("").filter { !it.isEmpty() }
                    val eventMonth = if (eventMmdd[0].toInt() == 0) eventMmdd[1].toInt() else (eventMmdd[0] + eventMmdd[1]).toInt()
                    val eventDay = if (eventMmdd[2].toInt() == 0) eventMmdd[3].toInt() else (eventMmdd[2] + eventMmdd[3]).toInt()

                    // Calendar months are zero-based, hence the minus one.
                    currentCalendar.set(Calendar.MONTH, eventMonth - 1)
                    currentCalendar.set(Calendar.DATE, eventDay)
                    Log.d("****", "${grandChild.grandChild!!.name}" + "type3:title=" + it.title + ",year=" + currentCalendar.get(
                        Calendar.YEAR
                    ) + "eventMonth=" + eventMonth + ",eventDay=" + eventDay)
                    targetDays = (currentCalendar.timeInMillis - currentTimeMillis) / 1000L / 60L / 60L / 24L
                } else {
                    targetDays = Period.between(LocalDate.parse(grandChild.grandChild!!.birthday), LocalDate.now()).days.toLong()
                    // Moves to this year's birthday anniversary; the Period value above is
                    // replaced by this count.
                    currentCalendar.set(Calendar.MONTH, birthCalendar.get(Calendar.MONTH))
                    currentCalendar.set(Calendar.DATE, birthCalendar.get(Calendar.DATE))
                    targetDays = (currentCalendar.timeInMillis - currentTimeMillis) / 1000L / 60L / 60L / 24L
                }

                // A yearly event that has already passed this year is counted toward next year
                if (targetDays < 0 && it.target_date.age == 9999) {
                    // Adds a year for the count, then undoes it so the next event starts from this
                    // year again.
                    currentCalendar.add(Calendar.YEAR, 1)
                    targetDays = (currentCalendar.timeInMillis - currentTimeMillis) / 1000L / 60L / 60L / 24L
                    currentCalendar.add(Calendar.YEAR, -1)
                }
                // An age-specific event already past this year is not upcoming
                if (targetDays >= 0 && (type3Result == null || type3Between > targetDays)) {
                    // Keeps the smallest non-negative count; on equal counts the earlier event in
                    // the list stays.
                    type3Between = targetDays.toInt()
                    type3Result = it
                }
            }
            // Strictly less, so a type 1 or type 2 event wins a tie with type 3.
            if (type3Between < nearestCount) {
                nearestCount = type3Between
                nearestEvent = type3Result
            }
        }

        // When nothing qualified, the count is still 9999 and nearestEvent is null, so the elvis
        // below throws rather than returning text.
        if (nearestCount == 0) {
            return Pair(context.getString(R.string.event_today), (nearestEvent ?: throw UninitializedPropertyAccessException("lateinit property nearestEvent has not been initialized")).title)
        }
        return Pair(context.getString(R.string.event_name, (nearestEvent ?: throw UninitializedPropertyAccessException("lateinit property nearestEvent has not been initialized")).title), context.getString(R.string.event_countdown, nearestCount))
    }

    /**
     * Age comes from the Period years; the month index is the Period months part, clamped at 0 for
     * a future birthday, e.g. 2 years 5 months gives age 2 and month 5.
     */
    fun getTrivia(grandChild: GrandChildModel): String {
        if (triviaList.isEmpty()) {
            val json = context.assets.open("trivia.json").bufferedReader().use {  it.readText() }
            val listType = object: TypeToken<List<TriviaData>>() {}.type
            triviaList = Gson().fromJson(json, listType)
        }

        val birthday = LocalDate.parse(grandChild.grandChild!!.birthday)
        val now = LocalDate.now()
        val targetAge = Period.between(birthday, now).years

        Log.d("****", "targetAge=" + targetAge)
        // Exact age first, else the 9999 entry; if neither exists, the !! below throws. The month
        // lookup uses the same fallback.
        val triviaDataByAge = triviaList.firstOrNull { it.target_age == targetAge } ?: triviaList.firstOrNull {
            it.target_age == 9999
        }
        val targetMonth = Period.between(birthday, now).months.let {
            if (it < 0) 0 else it
        }
        Log.d("****", "targetMonth=" + targetMonth)
        val triviaDataByMonth = triviaDataByAge!!.target_months_array.firstOrNull { it.target_month == targetMonth } ?: triviaDataByAge.target_months_array.firstOrNull {
            it.target_month == 9999
        }

        triviaDataByMonth!!.trivia_array.forEach {
            Log.d("****", "trivia=" + it.trivia)
        }

        var displayTriviaData = triviaDataByMonth.trivia_array[0]
        // The stored record holds the last shown date, age, month and sequence; an absent or empty
        // record leaves the first entry.
        PrefUtil(context).getString(PrefUtil.PREF_KEY_SHOWN_TRIVIA)?.let {
            if (it.isNotEmpty()) {
                val displayTriviaDate =
                    Gson().fromJson<DisplayTriviaDate>(it, object : TypeToken<DisplayTriviaDate>() {}.type)
                try {
                    // On a later day with the same age and month, advance to the next sequence; if
                    // that sequence is missing the first entry is shown, restarting the cycle. A
                    // changed age or month also starts from the first.
                    if (now.compareTo(LocalDate.parse(displayTriviaDate.lastDate)) > 0) {
                        if (displayTriviaDate.targetAge == targetAge && displayTriviaDate.targetMonth == targetMonth) {
                            triviaDataByMonth.trivia_array.firstOrNull { it.sequence ==  displayTriviaDate.sequence + 1
                            }?.let {
                                displayTriviaData = it
                            }
                        }
                    } else {
                        // On the same day, or a stored date not before today, the stored sequence
                        // is repeated if this group has it.
                        triviaDataByMonth.trivia_array.firstOrNull { it.sequence == displayTriviaDate.sequence }?.let {
                                displayTriviaData = it
                            }
                    }
                } catch (e: DateTimeParseException) {
                    e.stackTrace
                }
            }
        }
        // Saved on every call with today's date, so the advance above happens at most once per
        // day.
        saveTriviaData(now.toString(), targetAge, targetMonth, displayTriviaData.sequence)
        return displayTriviaData.trivia
    }

    private fun getBirthCalendar(grandChild: GrandChildModel): Calendar {
        // The birthday is read as year, month and day separated by hyphens; fewer than three parts
        // makes the destructuring throw.
        val (birthYear, birthMonth, birthDay) =grandChild.grandChild!!.birthday.split("-")
        // Midnight on the birth date, matching the clearing done for today, so their difference is
        // whole days.
        val birthCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, birthYear.toInt())
            set(Calendar.MONTH, birthMonth.toInt() - 1)
            set(Calendar.DATE, birthDay.toInt())
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            set(Calendar.HOUR_OF_DAY, 0)
        }
        return birthCalendar
    }

    /**
     * Stores the choice as JSON under PREF_KEY_SHOWN_TRIVIA for the next getTrivia call.
     */
    private fun saveTriviaData(lastDate: String, targetAge: Int, targetMonth: Int, sequence: Int) {
        val displayTriviaDate = DisplayTriviaDate(lastDate, targetAge, targetMonth, sequence)
        val jsonData = Gson().toJson(displayTriviaDate)
        PrefUtil(context).putString(PrefUtil.PREF_KEY_SHOWN_TRIVIA, jsonData)
    }
}
