package app.criteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.criteria2.ProviderCriterion;
import app.dates.DateInterval;
import app.dates.DayRange;
import app.dates.TimeOffset;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.time.CalendarDate;
import util.time.TimeOfDay;

/** The rule criteria, each fed by its provider as the zone engine feeds them. */
@RunWith(RobolectricTestRunner.class)
public class CriteriaTest {
    private final Object[] value = new Object[1];

    private <T extends ProviderCriterion> T provided(T criterion) {
        criterion.setCriterionProvider(criterion.getCriterionProviderKey(), () -> value[0]);
        return criterion;
    }

    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTime();
    }

    private boolean evaluate(ProviderCriterion criterion, Object data) {
        value[0] = data;
        return criterion.evaluate(null);
    }

    @Test
    public void timeOfDayHoldsBetweenStartAndStartPlusOffset() {
        TimeOfDayCriterion criterion = provided(new TimeOfDayCriterion());
        TimeOffset window = new TimeOffset();
        window.a = new TimeOfDay(9 * 3600);
        window.setOffset(2 * 3600.0);
        criterion.timeOfDayInterval = window;

        assertTrue(evaluate(criterion, at(2024, 5, 1, 10, 30)));
        assertFalse(evaluate(criterion, at(2024, 5, 1, 11, 1)));
        assertFalse(evaluate(criterion, at(2024, 5, 1, 8, 59)));
    }

    @Test
    public void dateWindowAndDayRangeHoldInsideTheirBounds() {
        DateWindowCriterion window = provided(new DateWindowCriterion());
        window.dateInterval = new DateInterval();
        window.dateInterval.a = at(2024, 5, 1, 12, 0);
        window.dateInterval.b = 3600.0;
        assertTrue(evaluate(window, at(2024, 5, 1, 12, 30)));
        assertFalse(evaluate(window, at(2024, 5, 1, 13, 30)));

        ValidityCriterion validity = provided(new ValidityCriterion());
        validity.dateSpan = new DayRange();
        validity.dateSpan.a = new CalendarDate(30, 4, 2024);
        validity.dateSpan.b = 3;
        assertTrue(evaluate(validity, at(2024, 5, 2, 23, 0)));
        assertFalse(evaluate(validity, at(2024, 5, 3, 0, 30)));
    }

    @Test
    public void speedAndBearingHoldInTheirRanges() {
        SpeedCriterion speed = provided(new SpeedCriterion());
        speed.speedMin = 2;
        speed.speedMax = 10;
        assertTrue(evaluate(speed, 5.0));
        assertFalse(evaluate(speed, 12.0));
        assertFalse(evaluate(speed, -1.0));

        BearingCriterion bearing = provided(new BearingCriterion());
        bearing.bearingFrom = 350;
        bearing.bearingTo = 10;
        assertTrue(evaluate(bearing, 0.0));
        assertFalse(evaluate(bearing, 20.0));
    }

    @Test
    public void cappingIsReachedWhenEnoughChildrenMatchWithinThePeriod() {
        Context context = RuntimeEnvironment.getApplication();
        Object[] speed = new Object[1];
        SpeedCriterion slow = new SpeedCriterion();
        slow.speedMax = 10;
        slow.setCriterionProvider("Speed", () -> speed[0]);
        SpeedCriterion fast = new SpeedCriterion();
        fast.speedMin = 20;
        fast.speedMax = 30;
        fast.setCriterionProvider("Speed", () -> speed[0]);

        PercentCapping capping = provided(new PercentCapping());
        capping.criteria.add(slow);
        capping.criteria.add(fast);
        capping.percentage = 100;
        capping.period = 3600;

        speed[0] = 5.0;
        value[0] = at(2024, 5, 1, 10, 0);
        assertFalse(capping.evaluate(context));
        speed[0] = 25.0;
        value[0] = at(2024, 5, 1, 10, 10);
        assertTrue(capping.evaluate(context));
        // the cap clears the recorded matches, in memory and in the stored file
        assertTrue(capping.timestamps.isEmpty());
        assertTrue(context.getSharedPreferences("CountableFilter" + capping.getId(), Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void cappingSkipsAStoredMatchOfAChildNoLongerInItsSet() {
        Context context = RuntimeEnvironment.getApplication();
        Object[] speed = new Object[1];
        SpeedCriterion slow = new SpeedCriterion();
        slow.speedMax = 10;
        slow.setCriterionProvider("Speed", () -> speed[0]);

        PercentCapping capping = provided(new PercentCapping());
        capping.criteria.add(slow);
        capping.percentage = 100;
        capping.period = 3600;
        value[0] = at(2024, 5, 1, 10, 0);
        // a match recorded for a child that an earlier rule set had and this one no longer has
        context.getSharedPreferences("CountableFilter" + capping.getId(), Context.MODE_PRIVATE).edit()
                .putLong("removed-child", at(2024, 5, 1, 9, 50).getTime()).commit();

        speed[0] = 25.0;
        assertFalse(capping.evaluate(context));
        assertTrue(capping.timestamps.isEmpty());
    }

    @Test
    public void compositeCombinesItsChildrenWithItsOperator() {
        SpeedCriterion slow = provided(new SpeedCriterion());
        slow.speedMax = 10;
        SpeedCriterion fast = provided(new SpeedCriterion());
        fast.speedMin = 20;
        fast.speedMax = 30;
        CompositeCriterion composite = new CompositeCriterion();
        composite.add(slow);
        composite.add(fast);

        value[0] = 5.0;
        assertFalse(composite.evaluate(null));
        composite.operator = LogicalOperator.OR;
        assertTrue(composite.evaluate(null));
        composite.operator = LogicalOperator.NOR;
        assertFalse(composite.evaluate(null));

        // a set finds a child by an equal criterion whatever their ids
        SpeedCriterion twin = new SpeedCriterion();
        twin.setId("twin");
        composite.add(twin);
        SpeedCriterion other = new SpeedCriterion();
        other.setId("other");
        assertEquals(twin.hashCode(), other.hashCode());
        assertTrue(composite.contains(other));
    }
}
