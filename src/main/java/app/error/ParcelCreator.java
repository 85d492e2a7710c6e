package app.error;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;

import au.com.melmeren.point.net.engine.c_2;
import au.com.melmeren.point.net.engine.f_2;
import au.com.melmeren.point.net.engine.h_2;
import au.com.melmeren.point.net.engine.m_2;
import au.com.melmeren.point.net.engine.n_2;
import au.com.melmeren.point.net.engine.o_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.d3_2;

import api.ApiFeature;
import api.ResolutionInfo;
import checks.Preconditions;
import client.AccountInfo;
import client.BinderResult;
import client.ClientParams;
import client.DetailRecord;
import client.DetailRecordList;
import client.ExtendedSettings;
import client.NamedId;
import client.SettingsValues;
import client.SqlQuery;
import holders.BinderHolder;
import holders.IntentHolder;
import logdata.LogExtra;
import logging.LogEventRecord;
import logging.LogTiming;
import adapters.TextBindingAdapters;
import records.ParceledRecord;
import writer.ParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static void writeFields(ClientParams paramsObj, Parcel parcel, int parcel_flags) {
        int p = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, paramsObj.clientId);
        ParcelWriter.writeInt(parcel, 2, paramsObj.accountVersion);
        ParcelWriter.writeInt(parcel, 3, paramsObj.accountId);
        ParcelWriter.writeString(parcel, 4, paramsObj.circleId);
        ParcelWriter.writeBinder(parcel, 5, paramsObj.binder);
        ParcelWriter.writeTypedArray(parcel, 6, paramsObj.scopes, parcel_flags);
        ParcelWriter.writeBundle(parcel, 7, paramsObj.extras);
        ParcelWriter.writeParcelable(parcel, 8, paramsObj.account, parcel_flags);
        ParcelWriter.writeTypedArray(parcel, 10, paramsObj.features, parcel_flags);
        ParcelWriter.writeTypedArray(parcel, 11, paramsObj.extraFeatures, parcel_flags);
        ParcelWriter.writeBoolean(parcel, 12, paramsObj.usePersistentLogin);
        ParcelWriter.writeInt(parcel, 13, paramsObj.requestMode);
        ParcelWriter.writeBoolean(parcel, 14, paramsObj.optionalFlag);
        ParcelWriter.writeString(parcel, 15, paramsObj.tag);
        ParcelWriter.finishHeader(parcel, p);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int i;
        switch (kind) {
            case 0:
                return new MetaDataLimitError();
            case 1:
                return new DiskFullError();
            case 2:
                return new LocationPermissionError(in);
            case 3:
                return new LocationDisabledError(in);
            case 4:
                return new CustomMessageError(in);
            case 5:
                Preconditions.checkNotNull(in, "in");
                return new c_2(in.readString(), in.readString(), in.readString(), (Point) in.readParcelable(c_2.class.getClassLoader()), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString());
            case 6:
                Preconditions.checkNotNull(in, "in");
                return new f_2(in.readString(), in.readString(), in.readString(), (Geometry) in.readParcelable(f_2.class.getClassLoader()), in.readString());
            case 7:
                Preconditions.checkNotNull(in, "in");
                return new h_2(in.readDouble(), in.readDouble(), in.readFloat(), in.readFloat(), in.readLong());
            case 8:
                Preconditions.checkNotNull(in, "in");
                return new m_2((f_2) f_2.CREATOR.createFromParcel(in), (o_2) o_2.CREATOR.createFromParcel(in), (h_2) h_2.CREATOR.createFromParcel(in), in.readInt() != 0);
            case 9:
                Preconditions.checkNotNull(in, "in");
                return new n_2((f_2) f_2.CREATOR.createFromParcel(in), (o_2) o_2.CREATOR.createFromParcel(in), in.readInt());
            case 10: {
                LinkedHashMap stringMap = null;
                Preconditions.checkNotNull(in, "in");
                String zoneId = in.readString();
                String zoneName = in.readString();
                Boolean turnOnIbeacon = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
                i = in.readInt();
                HashSet fencesZoneInfo = new HashSet<>(i);
                while (i != 0) {
                    fencesZoneInfo.add((f_2) f_2.CREATOR.createFromParcel(in));
                    i--;
                }
                i = in.readInt();
                HashSet beaconsZoneInfo = new HashSet<>(i);
                while (i != 0) {
                    beaconsZoneInfo.add((c_2) c_2.CREATOR.createFromParcel(in));
                    i--;
                }
                boolean activeZone = in.readInt() != 0;
                if (in.readInt() != 0) {
                    i = in.readInt();
                    stringMap = new LinkedHashMap<>(i);
                    while (i != 0) {
                        stringMap.put(in.readString(), in.readString());
                        i--;
                    }
                }
                return new o_2(zoneId, zoneName, turnOnIbeacon, fencesZoneInfo, beaconsZoneInfo, activeZone, stringMap, in.readString());
            }
            case 11:
                return new ParceledRecord(in);
            case 12: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                long field8 = 0L;
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0004':
                            field4 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0005':
                            field5 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0006':
                            uri = (Uri) TextBindingAdapters.readParcelable(in, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            field7 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readLong(in, header);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\n':
                            scopes = TextBindingAdapters.readTypedList(in, header, Scope.CREATOR);
                            break;
                        case '\u000b':
                            field11 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\f':
                            field12 = TextBindingAdapters.readString(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 13: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                long field3 = 0;
                long field2 = 0;
                boolean field1 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readLong(in, header);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readLong(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }

                TextBindingAdapters.checkAtEnd(in, end);
                return new LogTiming(field1, field3, field2);
            }
            case 14: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                d3_2 event = null;
                byte[] bytes = null;
                int[] ints = null;
                String[] keyList = null;
                int[] moreInts = null;
                byte[][] byteArrays = null;
                boolean flag = true;
                LogExtra[] extras = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0002':
                            event = (d3_2) TextBindingAdapters.readParcelable(in, header, d3_2.CREATOR);
                            break;
                        case '\u0003': {
                            int size = TextBindingAdapters.readFieldSize(in, header);
                            int dataPosition = in.dataPosition();
                            if (size == 0) {
                                bytes = null;
                            } else {
                                bytes = in.createByteArray();
                                in.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case '\u0004':
                            ints = TextBindingAdapters.readIntArray(in, header);
                            break;
                        case '\u0005': {
                            int size = TextBindingAdapters.readFieldSize(in, header);
                            int dataPosition = in.dataPosition();
                            if (size == 0) {
                                keyList = null;
                            } else {
                                keyList = in.createStringArray();
                                in.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case '\u0006':
                            moreInts = TextBindingAdapters.readIntArray(in, header);
                            break;
                        case '\u0007':
                            byteArrays = TextBindingAdapters.readByteArrays(in, header);
                            break;
                        case '\b':
                            flag = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\t':
                            extras = (LogExtra[]) TextBindingAdapters.readTypedArray(in, header, LogExtra.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new LogEventRecord(event, bytes, ints, keyList, moreInts, byteArrays, flag, extras);
            }
            case 15: {
                Intent data = null;
                int end = TextBindingAdapters.readHeaderEnd(in);

                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            data = (Intent) TextBindingAdapters.readParcelable(in, header, Intent.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new IntentHolder(data);
            }
            case 16: {
                IBinder iBinder = in.readStrongBinder();
                return new BinderHolder(iBinder);
            }
            case 17: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                String name = null;
                int field1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            name = TextBindingAdapters.readString(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new Scope(field1, name);
            }
            case 18: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                ResolutionInfo resolution = null;
                int field1000 = 0;
                int field1 = 0;
                String message = null;
                PendingIntent pendingIntent = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            message = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0003':
                            pendingIntent = (PendingIntent) TextBindingAdapters.readParcelable(in, header, PendingIntent.CREATOR);
                            break;
                        case '\u0004':
                            resolution = (ResolutionInfo) TextBindingAdapters.readParcelable(in, header, ResolutionInfo.CREATOR);
                            break;
                        case '\u03e8':
                            field1000 = TextBindingAdapters.readInt(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new Status(field1000, field1, message, pendingIntent, resolution);
            }
            case 19: {
                String[] createStringArray;
                int end = TextBindingAdapters.readHeaderEnd(in);
                String[] columns = null;
                Bundle bundle = null;
                int field3 = 0;
                int version = 0;
                CursorWindow[] cursorWindowArr = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            int size = TextBindingAdapters.readFieldSize(in, header);
                            int dataPosition = in.dataPosition();
                            if (size == 0) {
                                createStringArray = null;
                            } else {
                                createStringArray = in.createStringArray();
                                in.setDataPosition(dataPosition + size);
                            }
                            columns = createStringArray;
                            break;
                        case '\u0002':
                            cursorWindowArr = (CursorWindow[]) TextBindingAdapters.readTypedArray(in, header, CursorWindow.CREATOR);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0004':
                            bundle = TextBindingAdapters.readBundle(in, header);
                            break;
                        case '\u03e8':
                            version = TextBindingAdapters.readInt(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }

                TextBindingAdapters.checkAtEnd(in, end);
                DataHolder dataHolder = new DataHolder(version, columns, cursorWindowArr, field3, bundle);
                // Map each column name to its index
                dataHolder.d = new Bundle();
                for (int column = 0; column < dataHolder.c.length; column++) {
                    dataHolder.d.putInt(dataHolder.c[column], column);
                }
                // Record the starting row offset of each cursor window
                dataHolder.h = new int[dataHolder.e.length];
                int rowOffset = 0;
                for (int w = 0; w < dataHolder.e.length; w++) {
                    dataHolder.h[w] = rowOffset;
                    rowOffset += dataHolder.e[w].getNumRows() - (rowOffset - dataHolder.e[w].getStartPosition());
                }
                return dataHolder;
            }
            case 20: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                String name = null;
                int field1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            name = TextBindingAdapters.readString(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new NamedId(field1, name);
            }
            case 21: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                ArrayList records = null;
                int field1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            records = TextBindingAdapters.readTypedList(in, header, DetailRecord.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new DetailRecordList(field1, records);
            }
            case 22: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                int field1 = 0;
                String field6 = null;
                String field7 = null;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                int field9 = -1;
                long field4 = 0;
                long field5 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0004':
                            field4 = TextBindingAdapters.readLong(in, header);
                            break;
                        case '\u0005':
                            field5 = TextBindingAdapters.readLong(in, header);
                            break;
                        case '\u0006':
                            field6 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0007':
                            field7 = TextBindingAdapters.readString(in, header);
                            break;
                        case '\b':
                            field8 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\t':
                            field9 = TextBindingAdapters.readInt(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new DetailRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 23: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                GoogleSignInAccount account = null;
                Account systemAccount = null;
                int accountType = 0;
                int field1 = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();

                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            systemAccount = (Account) TextBindingAdapters.readParcelable(in, header, Account.CREATOR);
                            break;
                        case '\u0003':
                            accountType = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0004':
                            account = (GoogleSignInAccount) TextBindingAdapters.readParcelable(in, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }

                TextBindingAdapters.checkAtEnd(in, end);
                return new AccountInfo(field1, systemAccount, accountType, account);
            }
            case 24: {
                boolean field4 = false;
                boolean field5 = false;
                int end = TextBindingAdapters.readHeaderEnd(in);
                int field1 = 0;
                IBinder binder = null;
                ResolutionInfo resolution = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            binder = TextBindingAdapters.readBinder(in, header);
                            break;
                        case '\u0003':
                            resolution = (ResolutionInfo) TextBindingAdapters.readParcelable(in, header, ResolutionInfo.CREATOR);
                            break;
                        case '\u0004':
                            field4 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0005':
                            field5 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new BinderResult(field1, binder, resolution, field4, field5);
            }
            case 25: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                int field4 = 0;
                int field5 = 0;
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0004':
                            field4 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0005':
                            field5 = TextBindingAdapters.readInt(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new SettingsValues(field1, field4, field5, field2, field3);
            }
            case 26: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                ApiFeature[] features = null;
                ExtendedSettings settings = null;
                int field3 = 0;
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            bundle = TextBindingAdapters.readBundle(in, header);
                            break;
                        case '\u0002':
                            features = (ApiFeature[]) TextBindingAdapters.readTypedArray(in, header, ApiFeature.CREATOR);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0004':
                            settings = (ExtendedSettings) TextBindingAdapters.readParcelable(in, header, ExtendedSettings.CREATOR);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new SqlQuery(bundle, features, field3, settings);
            }
            case 27: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                SettingsValues values = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;
                int[] field4 = null;
                int[] field6 = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            values = (SettingsValues) TextBindingAdapters.readParcelable(in, header, SettingsValues.CREATOR);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0003':
                            field3 = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u0004':
                            field4 = TextBindingAdapters.readIntArray(in, header);
                            break;
                        case '\u0005':
                            field5 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0006':
                            field6 = TextBindingAdapters.readIntArray(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new ExtendedSettings(values, field2, field3, field4, field5, field6);
            }
            case 28: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                int clientId = 0;
                int accountVersion = 0;
                int accountId = 0;
                String circleId = null;
                Account sourceAccount = null;
                Bundle extraParams = new Bundle();
                IBinder binder = null;
                Scope[] scopesList = ClientParams.defaultScopes; // Static default
                ApiFeature[] apiFeatures = ClientParams.defaultFeatures; // Static default list
                ApiFeature[] apiFeatures2 = apiFeatures; // Alias
                boolean usePersistentLogin = false;
                int requestMode = 0;
                boolean optionalFlag = false;
                String tag = null;

                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            clientId = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            accountVersion = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0003':
                            accountId = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0004':
                            circleId = TextBindingAdapters.readString(in, header);
                            break;
                        case '\u0005':
                            binder = TextBindingAdapters.readBinder(in, header);
                            break;
                        case '\u0006':
                            scopesList = (Scope[]) TextBindingAdapters.readTypedArray(in, header, Scope.CREATOR);
                            break;
                        case '\u0007':
                            extraParams = TextBindingAdapters.readBundle(in, header);
                            break;
                        case '\b':
                            sourceAccount = (Account) TextBindingAdapters.readParcelable(in, header, Account.CREATOR);
                            break;
                        case '\n':
                            apiFeatures = (ApiFeature[]) TextBindingAdapters.readTypedArray(in, header, ApiFeature.CREATOR);
                            break;
                        case '\u000b':
                            apiFeatures2 = (ApiFeature[]) TextBindingAdapters.readTypedArray(in, header, ApiFeature.CREATOR);
                            break;
                        case '\f':
                            usePersistentLogin = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\r':
                            requestMode = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u000e':
                            optionalFlag = TextBindingAdapters.readBoolean(in, header);
                            break;
                        case '\u000f':
                            tag = TextBindingAdapters.readString(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new ClientParams(clientId, accountVersion, accountId, circleId, binder, scopesList, extraParams, sourceAccount, apiFeatures, apiFeatures2, usePersistentLogin, requestMode, optionalFlag, tag);
            }
            default: {
                int end = TextBindingAdapters.readHeaderEnd(in);
                int field1 = 0;
                int field2 = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0002':
                            field2 = TextBindingAdapters.readInt(in, header);
                            break;
                        case '\u0003':
                            pendingIntent = (PendingIntent) TextBindingAdapters.readParcelable(in, header, PendingIntent.CREATOR);
                            break;
                        case '\u0004':
                            message = TextBindingAdapters.readString(in, header);
                            break;
                        default:
                            TextBindingAdapters.skipField(in, header);
                            break;
                    }
                }
                TextBindingAdapters.checkAtEnd(in, end);
                return new ResolutionInfo(field1, field2, pendingIntent, message);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new MetaDataLimitError[i];
            case 1:
                return new DiskFullError[i];
            case 2:
                return new LocationPermissionError[i];
            case 3:
                return new LocationDisabledError[i];
            case 4:
                return new CustomMessageError[i];
            case 5:
                return new c_2[i];
            case 6:
                return new f_2[i];
            case 7:
                return new h_2[i];
            case 8:
                return new m_2[i];
            case 9:
                return new n_2[i];
            case 10:
                return new o_2[i];
            case 11:
                return new ParceledRecord[i];
            case 12:
                return new GoogleSignInAccount[i];
            case 13:
                return new LogTiming[i];
            case 14:
                return new LogEventRecord[i];
            case 15:
                return new IntentHolder[i];
            case 16:
                return new BinderHolder[i];
            case 17:
                return new Scope[i];
            case 18:
                return new Status[i];
            case 19:
                return new DataHolder[i];
            case 20:
                return new NamedId[i];
            case 21:
                return new DetailRecordList[i];
            case 22:
                return new DetailRecord[i];
            case 23:
                return new AccountInfo[i];
            case 24:
                return new BinderResult[i];
            case 25:
                return new SettingsValues[i];
            case 26:
                return new SqlQuery[i];
            case 27:
                return new ExtendedSettings[i];
            case 28:
                return new ClientParams[i];
            default:
                return new ResolutionInfo[i];
        }
    }
}
