/*
 * Formats an Instant as local wall-clock text in the JVM default time zone. At class load, a
 * static initializer turns one fixed pattern into a threetenbp DateTimeFormatter by walking the
 * pattern letter by letter, much as DateTimeFormatterBuilder.appendPattern does, with FIELD_MAP
 * and OFFSET_PATTERNS as lookup tables. toLocalEventTimeString resolves the default zone, converts
 * the instant to a LocalDateTime at that zone's offset and formats it with the shared formatter.
 * Because the formatter is built during class initialization, a pattern the loop rejects would
 * surface as an ExceptionInInitializerError the first time the class is used.
 */
package au.com.melmeren.point.model;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.SignStyle;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.IsoFields;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;

import checks.Preconditions;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ModelUtilsKt {
    /**
     * Built once in the static initializer and shared by every call; threetenbp formatters are
     * immutable, so concurrent calls need no locking.
     */
    private static final DateTimeFormatter localEventDateTimeFormatter;

    /** The fields of the pattern letters. */
    private static final Map<Character, TemporalField> FIELD_MAP = new HashMap<>();

    /** The offset patterns by letter count. */
    private static final String[] OFFSET_PATTERNS = {
            "+HH", "+HHmm", "+HH:mm", "+HHMM", "+HH:MM", "+HHMMss", "+HH:MM:ss", "+HHMMSS", "+HH:MM:SS"};

    // Builds the formatter by reading the pattern letter by letter
    static {
        // Several letters share one field and differ only in how the switch below prints it, e.g.
        // 'M' and 'L' both mean month-of-year but 'L' selects the standalone text styles.
        FIELD_MAP.put('G', ChronoField.ERA);
        FIELD_MAP.put('y', ChronoField.YEAR_OF_ERA);
        FIELD_MAP.put('u', ChronoField.YEAR);
        FIELD_MAP.put('Q', IsoFields.QUARTER_OF_YEAR);
        FIELD_MAP.put('q', IsoFields.QUARTER_OF_YEAR);
        FIELD_MAP.put('M', ChronoField.MONTH_OF_YEAR);
        FIELD_MAP.put('L', ChronoField.MONTH_OF_YEAR);
        FIELD_MAP.put('D', ChronoField.DAY_OF_YEAR);
        FIELD_MAP.put('d', ChronoField.DAY_OF_MONTH);
        FIELD_MAP.put('F', ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH);
        FIELD_MAP.put('E', ChronoField.DAY_OF_WEEK);
        FIELD_MAP.put('c', ChronoField.DAY_OF_WEEK);
        FIELD_MAP.put('e', ChronoField.DAY_OF_WEEK);
        FIELD_MAP.put('a', ChronoField.AMPM_OF_DAY);
        FIELD_MAP.put('H', ChronoField.HOUR_OF_DAY);
        FIELD_MAP.put('k', ChronoField.CLOCK_HOUR_OF_DAY);
        FIELD_MAP.put('K', ChronoField.HOUR_OF_AMPM);
        FIELD_MAP.put('h', ChronoField.CLOCK_HOUR_OF_AMPM);
        FIELD_MAP.put('m', ChronoField.MINUTE_OF_HOUR);
        FIELD_MAP.put('s', ChronoField.SECOND_OF_MINUTE);
        FIELD_MAP.put('S', ChronoField.NANO_OF_SECOND);
        FIELD_MAP.put('A', ChronoField.MILLI_OF_DAY);
        FIELD_MAP.put('n', ChronoField.NANO_OF_SECOND);
        FIELD_MAP.put('N', ChronoField.NANO_OF_DAY);
        // The only pattern parsed: the yyyy, MM, dd, HH, mm, ss and SSS runs go through the letter
        // branch, the quoted T through the quote branch, and '-', ':' and '.' through the plain
        // literal branch.
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        // Counts open '[' sections so that a ']' without a matching '[' can be rejected.
        int optionalDepth = 0;
        for (int pos = 0; pos < pattern.length(); pos++) {
            char cur = pattern.charAt(pos);
            // ASCII letters are pattern letters; any other character is a quote, an optional
            // bracket or a literal.
            if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                int end;
                // Measures the run of identical letters, e.g. 'yyyy' at pos 0 stops with end 4,
                // giving count 4.
                for (end = pos + 1; end < pattern.length() && pattern.charAt(end) == cur; end++) {}
                int count = end - pos;
                if (cur == 'p') {
                    // The run of 'p' is the pad width, the following run is the padded field
                    int padWidth = 0;
                    // A 'p' run must be followed by a letter run; if it is not, padWidth stays 0
                    // and the check below throws.
                    if (end < pattern.length()) {
                        cur = pattern.charAt(end);
                        if (cur >= 'A' && cur <= 'Z' || cur >= 'a' && cur <= 'z') {
                            padWidth = count;
                            int fieldStart = end;
                            for (end = fieldStart + 1; end < pattern.length() && pattern.charAt(end) == cur; end++) {}
                            count = end - fieldStart;
                        }
                    }
                    if (padWidth == 0) {
                        throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: "
                                .concat(pattern));
                    }
                    if (padWidth < 1) {
                        throw new IllegalArgumentException("The pad width must be at least one but was " + padWidth);
                    }
                    // The padding applies to whatever the switch appends next, and by now cur and
                    // count describe the run that follows the 'p' letters.
                    builder.padNext(padWidth);
                }
                // Letters found in FIELD_MAP are handled by field. 'z', 'V', the offset letters
                // and the week letters fall to the branches below, and any other letter is
                // rejected.
                TemporalField field = FIELD_MAP.get(cur);
                if (field != null) {
                    switch (cur) {
                        case 'u':
                        case 'y':
                            // With two letters, the year is reduced against base year 2000, so two
                            // digits map into the hundred years starting there: 05 parses as 2005
                            // and 99 as 2099.
                            if (count == 2) {
                                LocalDate baseDate = LocalDate.of(2000, 1, 1);
                                Preconditions.requireNonNull(baseDate, "baseDate");
                                builder.appendValueReduced(field, 2, 2, baseDate);
                            } else if (count < 4) {
                                // Fewer than four letters use NORMAL, so a sign appears only for
                                // negative years; the width runs from count up to 19 digits.
                                builder.appendValue(field, count, 19, SignStyle.NORMAL);
                            } else {
                                // The pattern's 'yyyy' ends here: zero-padded to at least four
                                // digits, up to 19, and EXCEEDS_PAD adds a '+' once the year needs
                                // more than four digits, e.g. year 12345 prints as +12345.
                                builder.appendValue(field, count, 19, SignStyle.EXCEEDS_PAD);
                            }
                            break;
                        case 'M':
                        case 'Q':
                            // One letter prints the plain number and two a zero-padded two-digit
                            // number; three to five print short, full or narrow text. The
                            // pattern's 'MM' gives a two-digit month.
                            if (count == 1) {
                                builder.appendValue(field);
                            } else if (count == 2) {
                                builder.appendValue(field, 2);
                            } else if (count == 3) {
                                builder.appendText(field, TextStyle.SHORT);
                            } else if (count == 4) {
                                builder.appendText(field, TextStyle.FULL);
                            } else if (count == 5) {
                                builder.appendText(field, TextStyle.NARROW);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        case 'L':
                        case 'q':
                            // Same counts as 'M' and 'Q', but the text forms use the standalone
                            // styles.
                            if (count == 1) {
                                builder.appendValue(field);
                            } else if (count == 2) {
                                builder.appendValue(field, 2);
                            } else if (count == 3) {
                                builder.appendText(field, TextStyle.SHORT_STANDALONE);
                            } else if (count == 4) {
                                builder.appendText(field, TextStyle.FULL_STANDALONE);
                            } else if (count == 5) {
                                builder.appendText(field, TextStyle.NARROW_STANDALONE);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        case 'a':
                            if (count != 1) {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            builder.appendText(field, TextStyle.SHORT);
                            break;
                        case 'H':
                        case 'K':
                        case 'd':
                        case 'h':
                        case 'k':
                        case 'm':
                        case 's':
                            // One letter gives an unpadded value, two a fixed two-digit
                            // zero-padded value, and more are refused; the pattern's 'dd', 'HH',
                            // 'mm' and 'ss' all take the two-digit form.
                            if (count == 1) {
                                builder.appendValue(field);
                            } else if (count == 2) {
                                builder.appendValue(field, count);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        case 'S':
                            // Prints exactly count fraction digits, truncated and without a
                            // decimal point (the '.' comes from the literal branch). So 'SSS'
                            // turns 123456789 nanoseconds into 123.
                            builder.appendFraction(
                                    ChronoField.NANO_OF_SECOND, count, count, false);
                            break;
                        case 'D':
                            // Day-of-year takes one letter unpadded, or two or three letters as a
                            // fixed width of that many digits.
                            if (count == 1) {
                                builder.appendValue(field);
                            } else if (count > 3) {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            } else {
                                builder.appendValue(field, count);
                            }
                            break;
                        case 'E':
                        case 'G':
                            // Up to three letters give short text, four full and five narrow; six
                            // or more throw.
                            if (count == 1 || count == 2 || count == 3) {
                                builder.appendText(field, TextStyle.SHORT);
                            } else if (count == 4) {
                                builder.appendText(field, TextStyle.FULL);
                            } else if (count == 5) {
                                builder.appendText(field, TextStyle.NARROW);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        case 'F':
                            if (count != 1) {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            builder.appendValue(field);
                            break;
                        case 'c':
                            // A single 'c' is passed back to the builder's own appendPattern with
                            // the original run, instead of being built here.
                            if (count == 1) {
                                builder.appendPattern(pattern.substring(pos, end));
                            } else if (count == 2) {
                                throw new IllegalArgumentException("Invalid number of pattern letters: " + cur);
                            } else if (count == 3) {
                                builder.appendText(field, TextStyle.SHORT_STANDALONE);
                            } else if (count == 4) {
                                builder.appendText(field, TextStyle.FULL_STANDALONE);
                            } else if (count == 5) {
                                builder.appendText(field, TextStyle.NARROW_STANDALONE);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        case 'e':
                            if (count == 1 || count == 2) {
                                // One or two 'e' are delegated to appendPattern in the same way;
                                // three to five use the non-standalone text styles.
                                builder.appendPattern(pattern.substring(pos, end));
                            } else if (count == 3) {
                                builder.appendText(field, TextStyle.SHORT);
                            } else if (count == 4) {
                                builder.appendText(field, TextStyle.FULL);
                            } else if (count == 5) {
                                builder.appendText(field, TextStyle.NARROW);
                            } else {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            break;
                        default:
                            // Reached only by 'A', 'n' and 'N': one letter appends an unpadded
                            // value, any longer run a fixed width equal to the count.
                            if (count == 1) {
                                builder.appendValue(field);
                            } else {
                                builder.appendValue(field, count);
                            }
                            break;
                    }
                } else if (cur == 'z') {
                    if (count > 4) {
                        throw new IllegalArgumentException("Too many pattern letters: " + cur);
                    }
                    // Four 'z' print the full zone name; one to three print the short name.
                    if (count == 4) {
                        builder.appendZoneText(TextStyle.FULL);
                    } else {
                        builder.appendZoneText(TextStyle.SHORT);
                    }
                } else if (cur == 'V') {
                    // Only 'VV' is accepted, and it prints the zone ID.
                    if (count != 2) {
                        throw new IllegalArgumentException("Pattern letter count must be 2: " + cur);
                    }
                    builder.appendZoneId();
                } else {
                    // Text printed for a zero offset; only the 'x' branch replaces it.
                    String noOffsetText = "+0000";
                    if (cur == 'Z') {
                        if (count < 4) {
                            // Up to three 'Z' print +HHMM with +0000 for zero, four a localized
                            // full offset, and five +HH:MM:ss with 'Z' for zero.
                            builder.appendOffset("+HHMM", "+0000");
                        } else if (count == 4) {
                            builder.appendLocalizedOffset(TextStyle.FULL);
                        } else {
                            if (count != 5) {
                                throw new IllegalArgumentException("Too many pattern letters: " + cur);
                            }
                            builder.appendOffset("+HH:MM:ss", "Z");
                        }
                    } else if (cur == 'O') {
                        // One 'O' gives the short localized offset and four the full one; any
                        // other count throws.
                        if (count == 1) {
                            builder.appendLocalizedOffset(TextStyle.SHORT);
                        } else {
                            if (count != 4) {
                                throw new IllegalArgumentException("Pattern letter count must be 1 or 4: " + cur);
                            }
                            builder.appendLocalizedOffset(TextStyle.FULL);
                        }
                    } else if (cur == 'X') {
                        if (count > 5) {
                            throw new IllegalArgumentException("Too many pattern letters: " + cur);
                        }
                        // The index is count for one letter and count + 1 otherwise, which skips
                        // "+HHmm": X is +HH, XX +HHMM, XXX +HH:MM, XXXX +HHMMss and XXXXX
                        // +HH:MM:ss.
                        builder.appendOffset(
                                OFFSET_PATTERNS[count + (count == 1 ? 0 : 1)], "Z");
                    } else if (cur == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException("Too many pattern letters: " + cur);
                        }
                        // Same patterns as 'X', but zero is spelled in digits: +00 for one letter,
                        // +00:00 for the colon forms at three or five letters, and +0000 for two
                        // or four.
                        if (count == 1) {
                            noOffsetText = "+00";
                        } else if (count % 2 != 0) {
                            noOffsetText = "+00:00";
                        }
                        builder.appendOffset(
                                OFFSET_PATTERNS[count + (count == 1 ? 0 : 1)],
                                noOffsetText);
                    } else if (cur == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException("Too many pattern letters: " + cur);
                        }
                        // Week-based letters are only length-checked here; the builder's
                        // appendPattern then handles the same run.
                        builder.appendPattern(pattern.substring(pos, end));
                    } else if (cur == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException("Too many pattern letters: " + cur);
                        }
                        builder.appendPattern(pattern.substring(pos, end));
                    } else {
                        // 'Y' is the last letter accepted; any other letter not matched above,
                        // such as 'b', throws.
                        if (cur != 'Y') {
                            throw new IllegalArgumentException("Unknown pattern letter: " + cur);
                        }
                        builder.appendPattern(pattern.substring(pos, end));
                    }
                }
                // Leaves pos on the last letter of the run, so the loop's pos++ lands on the next
                // character.
                pos = end - 1;
            } else if (cur == '\'') {
                // Quoted literal; two quotes in a row stand for one quote
                pos++;
                int end;
                // Scans from just after the opening quote to the closing quote, stepping over each
                // doubled quote; for 'T' in this pattern it stops on the quote after T.
                for (end = pos; end < pattern.length(); end++) {
                    if (pattern.charAt(end) == '\'') {
                        if (end + 1 >= pattern.length() || pattern.charAt(end + 1) != '\'') {
                            break;
                        }
                        end++;
                    }
                }
                // Reaching the end of the pattern means the literal was never closed.
                if (end >= pattern.length()) {
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: "
                            .concat(pattern));
                }
                String literal = pattern.substring(pos, end);
                // Two adjacent quotes outside a literal leave an empty literal, which stands for a
                // single quote character.
                if (literal.length() == 0) {
                    builder.appendLiteral('\'');
                } else {
                    builder.appendLiteral(literal.replace("''", "'"));
                }
                // pos now sits on the closing quote, and the loop's pos++ moves past it.
                pos = end;
            } else if (cur == '[') {
                optionalDepth++;
                builder.optionalStart();
            } else if (cur == ']') {
                // The post-decrement tests the depth before closing, so a ']' with no open '['
                // throws instead of driving the depth below zero.
                if (optionalDepth-- == 0) {
                    throw new IllegalArgumentException("Pattern invalid as it contains ] without previous [");
                }
                builder.optionalEnd();
            } else {
                // Braces and '#' are reserved. Any other character, such as '-', ':' or '.' here,
                // is copied as a literal.
                if (cur == '{' || cur == '}' || cur == '#') {
                    throw new IllegalArgumentException("Pattern includes reserved character: '" + cur + "'");
                }
                builder.appendLiteral(cur);
            }
        }
        // toFormatter uses the default locale, which matters only for the text styles; this
        // pattern uses none of them.
        localEventDateTimeFormatter = builder.toFormatter();
    }

    /**
     * Renders the instant as year-month-day, 'T' and hours:minutes:seconds with milliseconds, at
     * the offset the default zone has at that instant, so daylight saving follows each instant.
     * The output carries no zone or offset.
     */
    public static final String toLocalEventTimeString(Instant instant) {
        Preconditions.checkParameterIsNotNull(instant, "$this$toLocalEventTimeString");

        Map<String, String> map = ZoneId.SHORT_IDS;
        String zoneId = TimeZone.getDefault().getID();
        Preconditions.requireNonNull(zoneId, "zoneId");
        Map<String, String> map2 = ZoneId.SHORT_IDS;
        Preconditions.requireNonNull(map2, "aliasMap");
        // Short IDs found in ZoneId.SHORT_IDS, such as "EST", are replaced by their mapped ID; any
        // ID not in the map, such as a region ID, is used unchanged.
        String str = map2.get(zoneId);
        if (str == null) {
            str = zoneId;
        }
        // ZoneId.of throws if the resolved ID is not a recognized zone or offset.
        ZoneId of = ZoneId.of(str);

        LocalDateTime localDateTime = LocalDateTime.MIN;
        Preconditions.requireNonNull(of, "zone");
        // The offset in force at this instant, e.g. +10:00 or +11:00 for a zone with daylight
        // saving.
        ZoneOffset offset = of.getRules().getOffset(instant);
        // Matches LocalDateTime.ofInstant: epoch seconds shifted by the offset's seconds, keeping
        // the nanoseconds, which the formatter then cuts to three digits.
        LocalDateTime ofInstant = LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset);
        DateTimeFormatter formatter = localEventDateTimeFormatter;
        Preconditions.requireNonNull(formatter, "formatter");
        String format = formatter.format(ofInstant);
        Preconditions.checkExpressionValueIsNotNull(format, "LocalDateTime.ofInstant(\u2026alEventDateTimeFormatter)");
        return format;
    }
}
