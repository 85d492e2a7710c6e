/*
 * Rebuilds objects from a tagged Android Parcel and offers two static writers that produce the
 * same tagged layout. The kind given to the constructor picks what createFromParcel builds and
 * what newArray allocates: values 0 to 28 each map to one class, and any other value falls to a
 * final branch. Every branch of createFromParcel follows one pattern. It reads a header that
 * yields the object's end position, then loops over tag ints whose low 16 bits name a field,
 * sending each to a typed reader or skipping it. It then finishes at that end position and calls
 * the class's constructor. writeEntry and writeUsage emit field ids that line up with the reads
 * done for kinds 23 and 24.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.d3_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import adapters.TextBindingAdapters;

import java.util.ArrayList;
import java.util.List;

import analytics.Config;
import analytics.Usage;
import writer.ParcelWriter;

/**
 * One instance serves one class. A creator used as some class's CREATOR needs the kind that maps
 * to that class in both switch statements, otherwise reads produce objects of another class and
 * newArray allocates arrays of another element type.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    public final int kind;

    /**
     * Stores the kind as given, with no range check, so an out-of-range number is accepted here
     * and only later decides that the default branch runs.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads one object starting at the parcel's current position. Fields missing from the parcel
     * keep the value assigned before the loop. A field id that appears twice keeps its last value,
     * since each occurrence overwrites the local. Values are gathered into locals first because
     * several constructors take them in an order that differs from id order.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // The value returned by readHeader is used as an absolute data position to loop up
                // to, so it marks where this object's fields end, not how many there are.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                // Id 3 defaults to -1 rather than 0 when the parcel has no id 3 field.
                long field3 = -1L;
                // Each pass consumes one tag and then that field's payload through a helper; the
                // loop stops as soon as the position reaches or passes the end from readHeader.
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the tag as the field id,
                    // while the helpers below still receive the whole tag int. For example the tag
                    // 524292 that writeUsage writes casts to id 4.
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 3) {
                        // Unlisted ids are skipped instead of rejected, so a parcel that carries
                        // extra fields still produces an object.
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = TextBindingAdapters.readLong(parcel, readInt);
                    }
                }
                // Every branch ends with this call, given the same value its own readHeader
                // returned; keep that pairing when adding a branch.
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // The constructor receives id 1, then id 3, then id 2, so the argument order here
                // must follow the NamedValue constructor, not the id numbers.
                return new NamedValue(field1, field3, field2);
            }
            case 1: {
                // Ids 2, 3 and 5 are booleans that default to false, id 4 is a binder that
                // defaults to null, and id 1 is a string.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field1 = null;
                IBinder field4 = null;
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readBoolean(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readBoolean(parcel, readInt);
                    } else if (c == 4) {
                        // readStrongBinder yields an IBinder rather than a copied value; without
                        // an id 4 field the constructor gets null.
                        field4 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                    } else if (c != 5) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = TextBindingAdapters.readBoolean(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Here the argument order matches id order 1 to 5.
                return new BinderOptions(field1, field2, field3, field4, field5);
            }
            case 2: {
                // In this branch id 1 is the boolean and id 2 the string; the local names follow
                // the ids, not the types.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                boolean field1 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Id 1 read as a boolean; both ints at ids 3 and 4 stay 0 unless present.
                        field1 = TextBindingAdapters.readBoolean(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readInt(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // CodeRecord takes ids 3, 4, 2 and 1, in that order.
                return new CodeRecord(field3, field4, field2, field1);
            }
            case 3: {
                // Same field kinds as kind 1, but with the binder at id 2 and only four ids.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field1 = null;
                IBinder field2 = null;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readBoolean(parcel, readInt);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readBoolean(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Arguments are passed in id order 1 to 4.
                return new BinderRecord(field1, field2, field3, field4);
            }
            case 4: {
                // No case reads id 1, so a field tagged 1 reaches the default branch of the inner
                // switch and is skipped like any unlisted id.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Id 7 is the only field in this branch whose default is true; the boolean at id 9
                // defaults to false.
                boolean field7 = true;
                String field2 = null;
                String field5 = null;
                String field6 = null;
                String field8 = null;
                int field3 = 0;
                int field4 = 0;
                boolean field9 = false;
                int field10 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // The char constants in these switches are ids: '\b' is 8, '\t' is 9, '\n' is
                    // 10, and '\f' and '\r' in later branches are 12 and 13.
                    switch ((char) readInt) {
                        case 2:
                            field2 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\n':
                            field10 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // d3_2 receives ids 2 through 10 in ascending order.
                return new d3_2(field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            case 5: {
                // Only id 1 is read, as a nested Status through Status.CREATOR; without it the
                // holder is built around a null status.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        status = (Status) TextBindingAdapters.readParcelable(parcel, readInt, Status.CREATOR);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                return new request.StatusHolder(status);
            }
            case 6: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // When id 5 is absent the local holds the very list referenced by
                // request.ClientRequest.defaultClients. This code does not copy it, so whether the
                // built object shares that list depends on the ClientRequest constructor.
                List field5 = request.ClientRequest.defaultClients;
                LocationRequest field1 = null;
                String field6 = null;
                String field10 = null;
                String field13 = null;
                // Id 14 defaults to Long.MAX_VALUE; the other booleans default to false and the
                // strings to null.
                long field14 = Long.MAX_VALUE;
                boolean field7 = false;
                boolean field8 = false;
                boolean field9 = false;
                boolean field11 = false;
                boolean field12 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // Ids 2, 3 and 4 have no case in this switch and are skipped.
                    switch ((char) readInt) {
                        case 1:
                            // A nested LocationRequest is read through LocationRequest.CREATOR, so
                            // its own fields are parsed before this loop reads the next tag.
                            field1 = (LocationRequest) TextBindingAdapters.readParcelable(parcel, readInt, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // The list elements are built by common.Item.CREATOR, the same creator
                            // used for lists in kinds 9 and 18.
                            field5 = TextBindingAdapters.readTypedList(parcel, readInt, common.Item.CREATOR);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\n':
                            field10 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 11:
                            field11 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\f':
                            field12 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\r':
                            field13 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 14:
                            field14 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // ClientRequest receives ids 1 and 5 to 14 in ascending order.
                return new request.ClientRequest(field1, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
            }
            case 7: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Id 1 defaults to 1 rather than 0 when absent.
                int field1 = 1;
                request.ClientRequest field2 = null;
                IBinder field3 = null;
                PendingIntent field4 = null;
                IBinder field5 = null;
                IBinder field6 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 2:
                            // A nested ClientRequest, read through its CREATOR, which is the
                            // layout kind 6 parses.
                            field2 = (request.ClientRequest) TextBindingAdapters.readParcelable(parcel, readInt, request.ClientRequest.CREATOR);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                            break;
                        case 4:
                            // A PendingIntent read through the platform's PendingIntent.CREATOR.
                            field4 = (PendingIntent) TextBindingAdapters.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // ServiceRequest receives ids 1 to 6 in order; the three binders stay null when
                // their ids are missing.
                return new request.ServiceRequest(field1, field2, field3, field4, field5, field6);
            }
            case 8: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Id 9 defaults to -1; every other numeric field defaults to 0.
                int field9 = -1;
                String field1 = null;
                double field4 = 0.0;
                double field5 = 0.0;
                float field6 = 0.0F;
                long field2 = 0L;
                int field7 = 0;
                short field3 = 0;
                int field8 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 2:
                            field2 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 3:
                            // Fixed-width ids check the tag's declared size first and then read
                            // the raw value straight from the parcel, so the size given to
                            // enforceFixedSize must match the read that follows.
                            TextBindingAdapters.enforceFixedSize(parcel, readInt, 4);
                            // The int is narrowed to short and keeps only its low 16 bits, so for
                            // example 70000 becomes 4464.
                            field3 = (short) parcel.readInt();
                            break;
                        case 4:
                            TextBindingAdapters.enforceFixedSize(parcel, readInt, 8);
                            // Doubles need an 8-byte declared size before readDouble.
                            field4 = parcel.readDouble();
                            break;
                        case 5:
                            TextBindingAdapters.enforceFixedSize(parcel, readInt, 8);
                            field5 = parcel.readDouble();
                            break;
                        case 6:
                            TextBindingAdapters.enforceFixedSize(parcel, readInt, 4);
                            // Float ids need a 4-byte declared size.
                            field6 = parcel.readFloat();
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Sample takes ids 1, 7, 3, 4, 5, 6, 2, 8 and 9, in that order.
                return new request.Sample(field1, field7, field3, field4, field5, field6, field2, field8, field9);
            }
            case 9: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Both defaults come from static members of request.Batch. This code holds those
                // same objects without copying when ids 1 or 2 are absent.
                geo.Timing field1 = request.Batch.defaultTiming;
                List field2 = request.Batch.defaultEvents;
                String field3 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // The nested object is read through geo.Timing.CREATOR, which is the
                        // layout kind 20 parses.
                        field1 = (geo.Timing) TextBindingAdapters.readParcelable(parcel, readInt, geo.Timing.CREATOR);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readTypedList(parcel, readInt, common.Item.CREATOR);
                    } else if (c != 3) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = TextBindingAdapters.readString(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Batch receives ids 1, 2 and 3 in order.
                return new request.Batch(field1, field2, field3);
            }
            case 10: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // As in kind 7, id 1 defaults to 1 and the nested record at id 2 defaults to null.
                int field1 = 1;
                request.Batch field2 = null;
                IBinder field3 = null;
                IBinder field4 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 2) {
                        // A nested Batch, parsed by the layout of kind 9.
                        field2 = (request.Batch) TextBindingAdapters.readParcelable(parcel, readInt, request.Batch.CREATOR);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readStrongBinder(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Tracker receives ids 1 to 4 in order.
                return new request.Tracker(field1, field2, field3, field4);
            }
            case 11: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                ArrayList field1 = null;
                int field2 = 0;
                // Id 3 defaults to the empty string while id 4 defaults to null, so a missing id 3
                // yields "" and a missing id 4 yields null.
                String field3 = "";
                String field4 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Elements are built by request.Sample.CREATOR, the layout kind 8 parses;
                        // without id 1 the list stays null.
                        field1 = TextBindingAdapters.readTypedList(parcel, readInt, request.Sample.CREATOR);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readString(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Group receives ids 1 to 4 in order.
                return new geo.Group(field1, field2, field3, field4);
            }
            case 12: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                int field1 = 1;
                int field2 = 1;
                geo.Range[] field5 = null;
                // Id 4 defaults to 1000, ids 1 and 2 to 1, id 3 to 0 and the array at id 5 to
                // null.
                int field4 = 1000;
                long field3 = 0L;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readLong(parcel, readInt);
                    } else if (c == 4) {
                        field4 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 5) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        // readTypedArray's result is cast to geo.Range[], whose elements follow
                        // the layout of kind 15.
                        field5 = (geo.Range[]) TextBindingAdapters.readTypedArray(parcel, readInt, geo.Range.CREATOR);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // LocationAvailability takes id 4 first, then ids 1, 2, 3 and 5.
                return new LocationAvailability(field4, field1, field2, field3, field5);
            }
            case 13: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Absent ids take these defaults: id 1 is 102, id 2 is 3600000, id 3 is 600000, id
                // 5 is the largest long, id 6 the largest int, and the rest are zero or false.
                int field1 = 102;
                long field2 = 3600000L;
                long field3 = 600000L;
                float field7 = 0.0F;
                long field5 = Long.MAX_VALUE;
                long field8 = 0L;
                boolean field4 = false;
                boolean field9 = false;
                int field6 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 4:
                            field4 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 7:
                            // Id 7 is a float and requires a 4-byte declared size before the raw
                            // read.
                            TextBindingAdapters.enforceFixedSize(parcel, readInt, 4);
                            field7 = parcel.readFloat();
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // LocationRequest receives ids 1 to 9 in ascending order.
                return new LocationRequest(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 14: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // The list starts as the static LocationResult.c and is replaced only when an id 1
                // field appears.
                List field1 = LocationResult.c;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        // Elements are platform Location objects built through Location.CREATOR.
                        field1 = TextBindingAdapters.readTypedList(parcel, readInt, Location.CREATOR);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // The result wraps whichever list the loop ended with.
                return new LocationResult(field1);
            }
            case 15: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Ids 1 and 2 default to 1, and the two longs at ids 3 and 4 default to -1.
                int field1 = 1;
                int field2 = 1;
                long field3 = -1L;
                long field4 = -1L;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readLong(parcel, readInt);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readLong(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Range receives ids 1 to 4 in order; arrays of these are what kind 12 reads.
                return new geo.Range(field1, field2, field3, field4);
            }
            case 16: {
                // Two ints at ids 1 and 2, both defaulting to 0; kind 18 reads lists of this type.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 2) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                return new geo.Marker(field1, field2);
            }
            case 17: {
                // Two ints and a long at ids 1 to 3, all defaulting to zero; kind 19 reads lists
                // of this type.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                long field3 = 0L;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 3) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = TextBindingAdapters.readLong(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                return new geo.Stamp(field1, field2, field3);
            }
            case 18: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                ArrayList field1 = null;
                String field2 = null;
                ArrayList field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Id 1 is a list built by geo.Marker.CREATOR (kind 16's layout) and id 3 a
                        // list built by common.Item.CREATOR; both stay null when absent.
                        field1 = TextBindingAdapters.readTypedList(parcel, readInt, geo.Marker.CREATOR);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 3) {
                        field3 = TextBindingAdapters.readTypedList(parcel, readInt, common.Item.CREATOR);
                    } else if (c != 4) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = TextBindingAdapters.readString(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Block receives ids 1 to 4 in order.
                return new geo.Block(field1, field2, field3, field4);
            }
            case 19: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                ArrayList field1 = null;
                Bundle field2 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // A list of geo.Stamp, kind 17's layout, paired with a Bundle at id 2.
                        field1 = TextBindingAdapters.readTypedList(parcel, readInt, geo.Stamp.CREATOR);
                    } else if (c != 2) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = TextBindingAdapters.readBundle(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Either value can be null when its id is missing from the parcel.
                return new geo.Wrapper(field1, field2);
            }
            case 20: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Defaults: id 1 true, id 2 is 50, id 3 is 0, id 4 the largest long and id 5 the
                // largest int.
                boolean field1 = true;
                long field2 = 50L;
                float field3 = 0.0F;
                long field4 = Long.MAX_VALUE;
                int field5 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readBoolean(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readLong(parcel, readInt);
                    } else if (c == 3) {
                        // Id 3 is a float, so the declared size must be 4 before readFloat.
                        TextBindingAdapters.enforceFixedSize(parcel, readInt, 4);
                        field3 = parcel.readFloat();
                    } else if (c == 4) {
                        field4 = TextBindingAdapters.readLong(parcel, readInt);
                    } else if (c != 5) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = TextBindingAdapters.readInt(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Timing receives ids 1 to 5 in order; request.Batch.defaultTiming is the value
                // used when kind 9 lacks this field.
                return new geo.Timing(field1, field2, field3, field4, field5);
            }
            case 21: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // This branch has no id 1; fields run from id 2 to id 12, and unlisted ids are
                // skipped.
                String field2 = null;
                String field3 = null;
                Usage field4 = null;
                String field7 = null;
                analytics.Entry field8 = null;
                analytics.Entry field10 = null;
                analytics.Entry field12 = null;
                long field5 = 0L;
                long field9 = 0L;
                long field11 = 0L;
                boolean field6 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 4:
                            // Usage is read through Usage.CREATOR, the layout kind 24 parses and
                            // writeUsage writes.
                            field4 = (Usage) TextBindingAdapters.readParcelable(parcel, readInt, Usage.CREATOR);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case '\b':
                            // Ids 8, 10 and 12 each hold a nested analytics.Entry, read through
                            // its CREATOR with kind 23's layout and written by writeEntry.
                            field8 = (analytics.Entry) TextBindingAdapters.readParcelable(parcel, readInt, analytics.Entry.CREATOR);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case '\n':
                            field10 = (analytics.Entry) TextBindingAdapters.readParcelable(parcel, readInt, analytics.Entry.CREATOR);
                            break;
                        case 11:
                            field11 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case '\f':
                            field12 = (analytics.Entry) TextBindingAdapters.readParcelable(parcel, readInt, analytics.Entry.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Session receives ids 2 to 12 in ascending order.
                return new analytics.Session(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 22: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // Only id 2 is read, as a Bundle; every other id is skipped and the bundle
                    // stays null without it.
                    if (((char) readInt) != 2) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        bundle = TextBindingAdapters.readBundle(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                return new analytics.Origin(bundle);
            }
            case 23: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Fields occupy ids 2 to 5, the same ids writeEntry writes.
                String field2 = null;
                analytics.Origin field3 = null;
                String field4 = null;
                long field5 = 0L;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        field2 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c == 3) {
                        // The origin is nested and read with the layout of kind 22.
                        field3 = (analytics.Origin) TextBindingAdapters.readParcelable(parcel, readInt, analytics.Origin.CREATOR);
                    } else if (c == 4) {
                        field4 = TextBindingAdapters.readString(parcel, readInt);
                    } else if (c != 5) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = TextBindingAdapters.readLong(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Entry receives ids 2 to 5 in order, matching the writes in writeEntry.
                return new analytics.Entry(field2, field3, field4, field5);
            }
            case 24: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field2 = null;
                // The long, float and double here are boxed so that a missing or empty field stays
                // null instead of becoming zero.
                Long field4 = null;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                long field3 = 0L;
                int field1 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 4: {
                            // A declared size of zero sets the field to null. Otherwise the size
                            // must be exactly 8 before the raw long is read. For example,
                            // writeUsage with a long value of 5 writes tag 524292, which casts to
                            // id 4, followed by 8 bytes, so this branch reads 5.
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            if (readSize != 0) {
                                TextBindingAdapters.enforceSize(parcel, readSize, 8);
                                field4 = parcel.readLong();
                            } else {
                                field4 = null;
                            }
                            break;
                        }
                        case 5: {
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            if (readSize != 0) {
                                // Same empty-or-fixed rule, with a 4-byte size for the float at id
                                // 5.
                                TextBindingAdapters.enforceSize(parcel, readSize, 4);
                                field5 = parcel.readFloat();
                            } else {
                                field5 = null;
                            }
                            break;
                        }
                        case 6:
                            field6 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case '\b': {
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            if (readSize != 0) {
                                // Same rule for the double at id 8, with an 8-byte size, matching
                                // the hand-written tag in writeUsage.
                                TextBindingAdapters.enforceSize(parcel, readSize, 8);
                                field8 = parcel.readDouble();
                            } else {
                                field8 = null;
                            }
                            break;
                        }
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Usage receives ids 1 to 8 in ascending order.
                return new Usage(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            case 25: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                // Ids 9 and 16 default to true; ids 25 and 26 default to "" while the other
                // strings default to null.
                boolean field9 = true;
                boolean field16 = true;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList<String> field23 = null;
                String field24 = null;
                String field27 = null;
                String field25 = "";
                String field26 = "";
                // Id 11 defaults to -2147483648L, the value of Integer.MIN_VALUE widened to long,
                // rather than to 0.
                long field11 = -2147483648L;
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    // Ids 1, 17 and 20 have no case in this switch and are skipped.
                    switch ((char) readInt) {
                        case 2:
                            field2 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 3:
                            field3 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 4:
                            field4 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case '\n':
                            field10 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            field11 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case '\f':
                            field12 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case '\r':
                            field13 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 14:
                            field14 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 15:
                            field15 = TextBindingAdapters.readInt(parcel, readInt);
                            break;
                        case 16:
                            field16 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case 18:
                            field18 = TextBindingAdapters.readBoolean(parcel, readInt);
                            break;
                        case 19:
                            field19 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 21: {
                            // A three-state Boolean: a zero size gives null. Otherwise a 4-byte
                            // int is read, and any non-zero value is true, so 2 reads as true and
                            // 0 as false.
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            if (readSize != 0) {
                                TextBindingAdapters.enforceSize(parcel, readSize, 4);
                                field21 = parcel.readInt() != 0;
                            } else {
                                field21 = null;
                            }
                            break;
                        }
                        case 22:
                            field22 = TextBindingAdapters.readLong(parcel, readInt);
                            break;
                        case 23: {
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            // The start position is saved so that after createStringArrayList the
                            // parcel can be moved to the start plus the declared size. The next
                            // tag is then read where the size says this field ends, whatever the
                            // list read consumed.
                            int dataPosition = parcel.dataPosition();
                            if (readSize != 0) {
                                field23 = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + readSize);
                            } else {
                                field23 = null;
                            }
                            break;
                        }
                        case 24:
                            field24 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 25:
                            field25 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 26:
                            field26 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 27:
                            field27 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Config receives 24 values in ascending id order from 2 to 27, leaving out 17 and
                // 20.
                return new Config(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23,
                        field24, field25, field26, field27);
            }
            case 26: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field2 = null;
                byte[] field3 = null;
                byte[][] field4 = null;
                byte[][] field5 = null;
                byte[][] field6 = null;
                byte[][] field7 = null;
                int[] field8 = null;
                byte[][] field9 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = TextBindingAdapters.readString(parcel, readInt);
                            break;
                        case 3: {
                            int readSize = TextBindingAdapters.readSize(parcel, readInt);
                            // The byte array uses the same save-position, read and reposition
                            // steps as the string list in kind 25; a zero size gives null.
                            int dataPosition = parcel.dataPosition();
                            if (readSize != 0) {
                                field3 = parcel.createByteArray();
                                parcel.setDataPosition(dataPosition + readSize);
                            } else {
                                field3 = null;
                            }
                            break;
                        }
                        case 4:
                            // Ids 4, 5, 6, 7 and 9 are arrays of byte arrays and id 8 an int
                            // array, each defaulting to null.
                            field4 = TextBindingAdapters.createByteArrayArray(parcel, readInt);
                            break;
                        case 5:
                            field5 = TextBindingAdapters.createByteArrayArray(parcel, readInt);
                            break;
                        case 6:
                            field6 = TextBindingAdapters.createByteArrayArray(parcel, readInt);
                            break;
                        case 7:
                            field7 = TextBindingAdapters.createByteArrayArray(parcel, readInt);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readIntArray(parcel, readInt);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.createByteArrayArray(parcel, readInt);
                            break;
                        default:
                            TextBindingAdapters.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Blob receives ids 2 to 9 in ascending order.
                return new payload.Blob(field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 27: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Intent field3 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 3) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        // The Intent is read through the platform's Intent.CREATOR; the two ints
                        // default to 0.
                        field3 = (Intent) TextBindingAdapters.readParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // IntentRecord receives ids 1 to 3 in order.
                return new result.IntentRecord(field1, field2, field3);
            }
            case 28: {
                int readHeader = TextBindingAdapters.readHeader(parcel);
                String field2 = null;
                ArrayList<String> field1 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Id 1 is a string list read with the same save-position, read and
                        // reposition steps as in kind 25.
                        int readSize = TextBindingAdapters.readSize(parcel, readInt);
                        int dataPosition = parcel.dataPosition();
                        if (readSize != 0) {
                            field1 = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + readSize);
                        } else {
                            field1 = null;
                        }
                    } else if (c != 2) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = TextBindingAdapters.readString(parcel, readInt);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // ListRecord takes id 2 first, then the list from id 1.
                return new result.ListRecord(field2, field1);
            }
            default: {
                // Reached by any kind outside 0 to 28, including negative values.
                int readHeader = TextBindingAdapters.readHeader(parcel);
                int field1 = 0;
                common.Source field2 = null;
                while (parcel.dataPosition() < readHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = TextBindingAdapters.readInt(parcel, readInt);
                    } else if (c != 2) {
                        TextBindingAdapters.skipUnknownField(parcel, readInt);
                    } else {
                        // Id 2 is a nested common.Source read through its CREATOR; id 1 is an int
                        // defaulting to 0.
                        field2 = (common.Source) TextBindingAdapters.readParcelable(parcel, readInt, common.Source.CREATOR);
                    }
                }
                TextBindingAdapters.skipToEnd(parcel, readHeader);
                // Result receives ids 1 and 2 in order.
                return new result.Result(field1, field2);
            }
        }
    }

    /**
     * Must list the same kind-to-class pairs as createFromParcel. Each array is created with its
     * concrete element type, not Object, so a caller can cast the result to that class's array
     * type.
     */
    @Override
    public final Object[] newArray(int i) {
        Object[] array;
        // The length i is used as given, so a negative i throws NegativeArraySizeException and
        // zero gives an empty array.
        switch (this.kind) {
            case 0:
                array = new NamedValue[i];
                break;
            case 1:
                array = new BinderOptions[i];
                break;
            case 2:
                array = new CodeRecord[i];
                break;
            case 3:
                array = new BinderRecord[i];
                break;
            case 4:
                array = new d3_2[i];
                break;
            case 5:
                array = new request.StatusHolder[i];
                break;
            case 6:
                array = new request.ClientRequest[i];
                break;
            case 7:
                array = new request.ServiceRequest[i];
                break;
            case 8:
                array = new request.Sample[i];
                break;
            case 9:
                array = new request.Batch[i];
                break;
            case 10:
                array = new request.Tracker[i];
                break;
            case 11:
                array = new geo.Group[i];
                break;
            case 12:
                array = new LocationAvailability[i];
                break;
            case 13:
                array = new LocationRequest[i];
                break;
            case 14:
                array = new LocationResult[i];
                break;
            case 15:
                array = new geo.Range[i];
                break;
            case 16:
                array = new geo.Marker[i];
                break;
            case 17:
                array = new geo.Stamp[i];
                break;
            case 18:
                array = new geo.Block[i];
                break;
            case 19:
                array = new geo.Wrapper[i];
                break;
            case 20:
                array = new geo.Timing[i];
                break;
            case 21:
                array = new analytics.Session[i];
                break;
            case 22:
                array = new analytics.Origin[i];
                break;
            case 23:
                array = new analytics.Entry[i];
                break;
            case 24:
                array = new Usage[i];
                break;
            case 25:
                array = new Config[i];
                break;
            case 26:
                array = new payload.Blob[i];
                break;
            case 27:
                array = new result.IntentRecord[i];
                break;
            case 28:
                array = new result.ListRecord[i];
                break;
            default:
                array = new result.Result[i];
                break;
        }
        // Every branch assigns array, so the result is never null.
        return array;
    }

    /**
     * Writes an analytics.Entry in the layout kind 23 reads, with ids 2 to 5 inside one header.
     * The position returned by beginHeader is what endHeader takes, so the two calls must surround
     * every field write.
     */
    public static void writeEntry(analytics.Entry entry, Parcel parcel, int i) {
        // The same constant is passed to beginHeader in writeUsage.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.write(parcel, 2, entry.name);
        // The origin is written as a nested parcelable with the caller's flags i, and kind 23
        // reads it back through analytics.Origin.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, entry.origin, i);
        ParcelWriter.write(parcel, 4, entry.source);
        // The time goes to id 5, which kind 23 reads as a long defaulting to 0.
        ParcelWriter.writeLong(parcel, 5, entry.time);
        // Runs after the last field so the header covers every field written above it.
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    /**
     * Writes a Usage in the layout kind 24 reads. Unlike writeEntry it takes no flags, since no
     * nested parcelable is written. Nothing is written for id 5, so kind 24 leaves that field null
     * when reading this output.
     */
    public static void writeUsage(Usage usage, Parcel parcel) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Ids 1 to 3 use the helper writers and line up with the int, string and long kind 24
        // reads.
        ParcelWriter.writeInt(parcel, 1, usage.version);
        ParcelWriter.write(parcel, 2, usage.name);
        ParcelWriter.writeLong(parcel, 3, usage.timestamp);
        Long l = usage.longValue;
        // The boxed long is written only when non-null, so a null leaves id 4 out entirely and
        // kind 24 keeps its null default.
        if (l != null) {
            // Field 4 header with an 8-byte payload
            parcel.writeInt(524292);
            // This matches the 8-byte size that kind 24 checks for id 4 before calling readLong.
            parcel.writeLong(l);
        }
        // Ids 6 and 7 are strings, read back by kind 24 into its string fields.
        ParcelWriter.write(parcel, 6, usage.stringValue);
        ParcelWriter.write(parcel, 7, usage.origin);
        Double d = usage.doubleValue;
        // Like the long, a null double leaves id 8 out, and kind 24 reads that as null.
        if (d != null) {
            // Field 8 header with an 8-byte payload
            parcel.writeInt(524296);
            // This matches the 8-byte check kind 24 does before readDouble for id 8.
            parcel.writeDouble(d);
        }
        // Closes the header opened at the top, after every field including the optional ones.
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
