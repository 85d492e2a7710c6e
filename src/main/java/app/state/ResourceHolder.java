/*
 * Packs several unrelated helpers into one class. Each constructor sets kind and fills the shared
 * owner, data, extra and active slots with its own objects, and each method casts those slots to
 * the types one constructor stored, without checking kind. The roles are a scroll index and offset
 * pair (kind 0), a lock with two lists (1), a UI node set with optional depth checks (2), a Glide
 * registry supplier (3), a disk-cache entry editor (4), a connectivity monitor (5), a named
 * toString builder (6), a shared-preferences string cache (7), a metadata key-value holder (8) and
 * a bit-matrix reader for format, version and mask data (9). A method works only on a holder built
 * by its matching constructor.
 */
package app.state;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.util.Log;

import app.compose.Initializers;
import app.db.dao.TaggedHolder;
import app.parcel.CachedSupplier;

import callbacks.NetworkStateCallback;

import checks.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.ConnectivityListener;
import com.bumptech.glide.manager.FrameworkConnectivityMonitor;
import com.facebook.imageutils.SharedHelpers;
import com.google.zxing.FormatException;

import disk.CacheEntry;
import disk.DiskCache;

import grid.BitGrid;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keys.KeyValueStore;

import lang.Owner;
import lang.ThreadSafety;

import meta.MetadataStore;

import nodes.NodeSet;
import nodes.UiNode;

import qr.FormatInfo;
import qr.MaskPattern;
import qr.VersionInfo;

import runtime.MutableStateImpl;
import runtime.NodeComparator;

import session.SessionState;

import snapshot.MutableValue;

import stateutil.StateUtil;

import supply.ValueSupplier;

public final class ResourceHolder implements ValueSupplier, FrameworkConnectivityMonitor {
    // Selects which of the roles below this holder plays.
    public int kind;
    /**
     * Role-dependent slots; what owner, data, extra and active hold for each kind is set by that
     * kind's constructor.
     */
    public Object owner;
    public Object data;
    public Object extra;
    public boolean active;

    @Override
    public final String toString() {
        // Only kinds 2 and 6 get their own text; every other kind falls back to the inherited
        // toString.
        switch (this.kind) {
            case 2: {
                String text = ((NodeSet) this.owner).toString();
                return text;
            }
            case 6: {
                // For kind 6, active means entries with a null value are skipped. The output looks
                // like name{a=1, b=2}, starting after the empty head entry kept in extra.
                boolean omitNulls = this.active;
                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append((String) this.data);
                stringBuilder.append('{');
                TaggedHolder taggedHolder = (TaggedHolder) ((TaggedHolder) this.extra).next;
                boolean needsSeparator = false;
                while (taggedHolder != null) {
                    Object value = taggedHolder.value;
                    if (omitNulls && value == null) {
                        taggedHolder = (TaggedHolder) taggedHolder.next;
                        continue;
                    }
                    // Skipped null entries don't set needsSeparator, so no stray comma appears.
                    stringBuilder.append(needsSeparator ? ", " : "");
                    Object name = taggedHolder.name;
                    if (name != null) {
                        stringBuilder.append((String) name);
                        stringBuilder.append('=');
                    }
                    // Arrays are wrapped in a one-element Object[] so deepToString handles
                    // primitive and nested arrays, and then the outer brackets are cut off: an int
                    // array of 1 and 2 becomes [1, 2].
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        stringBuilder.append(text, 1, text.length() - 1);
                    } else {
                        stringBuilder.append(value);
                    }
                    needsSeparator = true;
                    taggedHolder = (TaggedHolder) taggedHolder.next;
                }
                return stringBuilder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 5: removes the callback held in owner from the ConnectivityManager that extra supplies.
     */
    @Override
    public final void unregister() {
        ((ConnectivityManager)((ValueSupplier)this.extra).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback)this.owner);
    }

    @Override
    public final boolean register() {
        boolean registered = true;
        // active records whether a network was already up before the callback is registered. A
        // RuntimeException during registration is logged at warn level if that tag allows it, and
        // the method returns false.
        this.active = ((ConnectivityManager)((ValueSupplier)this.extra).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager)((ValueSupplier)this.extra).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback)this.owner);
            return registered;
        }
        catch (RuntimeException runtimeException) {
            if (Log.isLoggable((String)"ConnectivityMonitor", (int)5)) {
                Log.w((String)"ConnectivityMonitor", (String)"Failed to register callback", (Throwable)runtimeException);
            }
            return false;
        }
    }

    /**
     * Kind 4: hands this editor back to its cache, passing true as the final argument.
     */
    public final void commitEdit() throws IOException {
        DiskCache.completeEdit((DiskCache)this.owner, this, true);
    }

    /**
     * appendInt and appendBoolean both convert the value with String.valueOf and delegate to
     * appendEntry; appendInt takes the value first, while appendBoolean takes the name first.
     */
    public final void appendInt(int value, String name) {
        this.appendEntry(String.valueOf(value), name);
    }

    public final void appendBoolean(String name, boolean value) {
        this.appendEntry(String.valueOf(value), name);
    }

    /**
     * Kind 2: the node must be attached. When active is set, the node's depth is recorded on its
     * first add, and a later add of the same node must report the same depth, or an
     * IllegalStateException is thrown. The node then goes into the set in owner.
     */
    public final void addNode(UiNode node) {
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (this.active) {
            Integer depth = (Integer)((Map)((Owner)this.data).getValue()).get(node);
            if (depth == null) {
                ((Map)((Owner)this.data).getValue()).put(node, node.depth);
            } else {
                int nodeDepth = node.depth;
                if (!(depth.intValue() == nodeDepth)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
        ((NodeSet)this.owner).add(node);
    }

    /**
     * owner is the tail of the linked list that starts at extra. Each new entry is linked after
     * the tail and becomes the new tail, so entries keep insertion order.
     */
    public final void appendEntry(Object value, String name) {
        TaggedHolder holder = new TaggedHolder(0);
        ((TaggedHolder)this.owner).next = holder;
        this.owner = holder;
        holder.value = value;
        holder.name = name;
    }

    @Override
    public final Object get() {
        // Kind 3: active guards against re-entry while the registry is built. It is reset in
        // finally, so a failed build can be retried and the trace section always closes.
        boolean initializing = this.active;
        if (initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection((String)"Glide registry");
        this.active = true;
        try {
            Object registry = SharedHelpers.createRegistry((Glide)this.data, (List)this.extra);
            return registry;
        }
        finally {
            this.active = false;
            Trace.endSection();
        }
    }

    // Shifts the bit at (i, j), read transposed when active, onto the end of bits.
    public final int appendBit(int i, int j, int bits) {
        boolean set = this.active ? ((BitGrid)this.data).get(j, i) : ((BitGrid)this.data).get(i, j);
        int bit = set ? 1 : 0;
        // Example: bits 0b101 followed by a set module returns 0b1011.
        return bits << 1 | bit;
    }

    /**
     * Kind 4: must be called by the entry's current editor, under the cache lock, or it throws.
     * For an entry that is not yet readable, it marks slot 0 of the written flags. It then makes
     * sure the cache directory exists and returns the first dirty file.
     */
    public final File openFile() {
        synchronized (this.owner) {
            if (((CacheEntry)this.data).currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!((CacheEntry)this.data).readable) {
                ((boolean[])this.extra)[0] = true;
            }
            File file = ((CacheEntry)this.data).dirtyFiles[0];
            ((DiskCache)this.owner).directory.mkdirs();
            return file;
        }
    }

    /**
     * Kind 1: reads active while holding the lock object in owner.
     */
    public final boolean isActive() {
        Object lock = this.owner;
        synchronized (lock) {
            boolean active = this.active;
            return active;
        }
    }

    /**
     * Walks only the upper triangle (j > i), so each off-diagonal pair is handled once. Equal
     * pairs are left alone, and differing ones are swapped by flipping both modules.
     */
    public final void transposeMatrix() {
        for (int i = 0; i < ((BitGrid)this.data).width; ++i) {
            for (int j = i + 1; j < ((BitGrid)this.data).height; ++j) {
                if (((BitGrid)this.data).get(i, j) == ((BitGrid)this.data).get(j, i)) continue;
                ((BitGrid)this.data).flip(j, i);
                ((BitGrid)this.data).flip(i, j);
            }
        }
    }

    /**
     * Kind 9: the decoded result is cached in owner. A failed decode leaves owner null, so the
     * next call reads the grid again.
     */
    public final FormatInfo readFormatInfo() throws FormatException {
        FormatInfo cached = (FormatInfo)this.owner;
        if (cached != null) {
            return cached;
        }
        // The first copy gathers 15 bits: (0,8) to (5,8), then (7,8), (8,8) and (8,7), then (8,5)
        // down to (8,0).
        int bits = 0;
        for (int i = 0; i < 6; ++i) {
            bits = this.appendBit(i, 8, bits);
        }
        int formatBits = this.appendBit(8, 7, this.appendBit(8, 8, this.appendBit(7, 8, bits)));
        for (int j = 5; j >= 0; --j) {
            formatBits = this.appendBit(8, j, formatBits);
        }
        // The second copy gathers 15 more: (8, dimension-1) down to (8, dimension-7), then
        // (dimension-8, 8) up to (dimension-1, 8). For dimension 21 that is (8,20) to (8,14), then
        // (13,8) to (20,8).
        int dimension = ((BitGrid)this.data).height;
        int jMin = dimension - 7;
        int mirroredBits = 0;
        for (int j = dimension - 1; j >= jMin; --j) {
            mirroredBits = this.appendBit(8, j, mirroredBits);
        }
        for (int i = dimension - 8; i < dimension; ++i) {
            mirroredBits = this.appendBit(i, 8, mirroredBits);
        }
        FormatInfo info = FormatInfo.decode(formatBits, mirroredBits);
        if (info == null) {
            // Retry with both readings XORed with 0x5412.
            info = FormatInfo.decode(formatBits ^ 0x5412, mirroredBits ^ 0x5412);
        }
        this.owner = info;
        if (info == null) {
            throw FormatException.getFormatInstance();
        }
        return info;
    }

    /**
     * Kind 9: the dimension gives a provisional number (dimension-17)/4, so 21 gives 1 and 45
     * gives 7. Numbers up to 6 are returned at once without caching; larger ones are read from the
     * grid and cached in extra.
     */
    public final VersionInfo readVersion() throws FormatException {
        VersionInfo cached = (VersionInfo)this.extra;
        if (cached != null) {
            return cached;
        }
        int dimension = ((BitGrid)this.data).height;
        int provisional = (dimension - 17) / 4;
        if (provisional <= 6) {
            return VersionInfo.forNumber(provisional);
        }
        // The block is 18 bits: i runs from dimension-9 down to dimension-11 for each j from 5
        // down to 0. For dimension 45, i runs from 36 down to 34.
        int limit = dimension - 11;
        int versionBits = 0;
        for (int j = 5; j >= 0; --j) {
            for (int i = dimension - 9; i >= limit; --i) {
                versionBits = this.appendBit(i, j, versionBits);
            }
        }
        VersionInfo version = VersionInfo.decode(versionBits);
        // A decode is accepted only if number*4+17 gives back this dimension. Otherwise the
        // transposed block is tried, and a second mismatch throws FormatException.
        if (version != null && version.number * 4 + 17 == dimension) {
            this.extra = version;
            return version;
        }
        int mirroredBits = 0;
        for (int i = 5; i >= 0; --i) {
            for (int j = dimension - 9; j >= limit; --j) {
                mirroredBits = this.appendBit(i, j, mirroredBits);
            }
        }
        VersionInfo mirrored = VersionInfo.decode(mirroredBits);
        if (mirrored == null || mirrored.number * 4 + 17 != dimension) {
            throw FormatException.getFormatInstance();
        }
        this.extra = mirrored;
        return mirrored;
    }

    /**
     * Kind 9: does nothing until readFormatInfo has cached format data. After that, the mask
     * pattern chosen by maskIndex flips the module at (j, i) for each (i, j) it marks, across the
     * whole square.
     */
    public final void unmaskMatrix() {
        if ((FormatInfo)this.owner == null) {
            return;
        }
        MaskPattern mask = MaskPattern.values()[((FormatInfo)this.owner).maskIndex];
        BitGrid grid = (BitGrid)this.data;
        int dimension = grid.height;
        for (int i = 0; i < dimension; ++i) {
            for (int j = 0; j < dimension; ++j) {
                boolean masked = mask.isMasked(i, j);
                if (!masked) continue;
                grid.flip(j, i);
            }
        }
    }

    /**
     * Kind 2 counterpart of addNode: removes the node from the set and, when active is set, from
     * the depth map. A node that was in the set must have had a matching recorded depth, and one
     * that was not in the set must have had none.
     */
    public final boolean removeNode(UiNode node) {
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        boolean removed = ((NodeSet)this.owner).remove(node);
        if (this.active) {
            Integer depth = (Integer)((Map)((Owner)this.data).getValue()).remove(node);
            if (removed) {
                int nodeDepth = node.depth;
                if (!(depth != null && depth.intValue() == nodeDepth)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else if (!(depth == null)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return removed;
    }

    /**
     * Kind 0: the index must be non-negative. Each state is written only when its value changes,
     * so setRange(3, 0) on index 3 with offset 10 writes only the offset state.
     */
    public final void setRange(int index, int offset) {
        if (!(index >= 0.0f)) {
            String message = "Index should be non-negative (" + index + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if (index != ((ItemIndex)((MutableStateImpl)(MutableValue)this.data).getValue()).value) {
            MutableValue indexState = (MutableValue)this.data;
            ItemIndex itemIndex = new ItemIndex(index);
            ((MutableStateImpl)indexState).setValue(itemIndex);
        }
        if (offset != ((Number)((MutableStateImpl)(MutableValue)this.extra).getValue()).intValue()) {
            MutableValue offsetState = (MutableValue)this.extra;
            Integer boxedOffset = offset;
            ((MutableStateImpl)offsetState).setValue(boxedOffset);
        }
    }

    /**
     * Kind 7: the preference is read only once, with active as the loaded flag; a missing key
     * caches null and is not read again.
     */
    public final String getCachedString() {
        if (!this.active) {
            this.active = true;
            SharedPreferences preferences = ((SessionState)this.owner).getPreferences();
            this.extra = preferences.getString((String)this.data, null);
        }
        return (String)this.extra;
    }

    /**
     * Writes through with apply, which updates the preferences in memory at once and saves to disk
     * in the background, then refreshes the cached copy.
     */
    public final void putString(String value) {
        SharedPreferences.Editor editor = ((SessionState)this.owner).getPreferences().edit();
        editor.putString((String)this.data, value);
        editor.apply();
        this.extra = value;
    }

    /**
     * Kind 2: the depth map is created lazily on its first getValue, and the comparator in extra
     * orders the node set. active starts false, so depth checks stay off unless it is set later.
     * variant is ignored.
     */
    public ResourceHolder(int variant) {
        this.kind = 2;
        this.active = false;
        this.data = SharedHelpers.lazyOf(ThreadSafety.NONE, Initializers.MAP_FACTORY);
        this.extra = new NodeComparator(1);
        this.owner = new NodeSet((Comparator)this.extra);
    }

    /**
     * Kind 0: observable state for the first index (wrapped in ItemIndex) and for its offset.
     */
    public ResourceHolder(int index, int offset) {
        this.kind = 0;
        this.data = StateUtil.mutableOf(new ItemIndex(index));
        this.extra = StateUtil.mutableOf(offset);
    }

    /**
     * Kind 6: owner (the tail) and extra (the head) start at the same empty entry, and data is the
     * name printed before the braces.
     */
    public ResourceHolder(String name) {
        this.kind = 6;
        this.owner = new TaggedHolder(0);
        this.extra = this.owner;
        this.active = false;
        this.data = name;
    }

    /**
     * Kind 8: internal sets active and picks 8192 rather than 1024 as the KeyValueStore argument.
     * The store starts unmarked, and the reference in extra starts empty.
     */
    public ResourceHolder(MetadataStore store, boolean internal) {
        this.kind = 8;
        this.owner = store;
        this.extra = new AtomicReference<Object>(null);
        this.active = internal;
        KeyValueStore keyValues = new KeyValueStore(internal ? 8192 : 1024);
        this.data = new AtomicMarkableReference<KeyValueStore>(keyValues, false);
    }

    /**
     * Kind 9: accepts only dimensions of at least 21 that leave 1 modulo 4, such as 21 or 25; 23
     * or 17 throw FormatException. The format cache in owner and the version cache in extra start
     * null.
     */
    public ResourceHolder(BitGrid grid) throws FormatException {
        this.kind = 9;
        int dimension = grid.height;
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.data = grid;
    }

    /**
     * Kind 1: owner is the lock object used by isActive, and active starts true.
     */
    public ResourceHolder() {
        this.kind = 1;
        this.owner = new Object();
        this.data = new ArrayList();
        this.extra = new ArrayList();
        this.active = true;
    }

    /**
     * Kind 7: the key is checked by Preconditions.validate before it is stored.
     */
    public ResourceHolder(SessionState sessionState, String key) {
        this.kind = 7;
        this.owner = sessionState;
        Preconditions.validate(key);
        this.data = key;
    }

    /**
     * Kind 3: data and extra are what get passes to createRegistry.
     */
    public ResourceHolder(Glide glide, ArrayList modules, Preconditions preconditions) {
        this.kind = 3;
        this.data = glide;
        this.extra = modules;
        this.owner = preconditions;
    }

    /**
     * Kind 4: the per-value written flags exist only when the entry is not yet readable, which
     * matches the check in openFile.
     */
    public ResourceHolder(DiskCache cache, CacheEntry entry) {
        this.kind = 4;
        this.owner = cache;
        this.data = entry;
        this.extra = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * Kind 5: the callback in owner is created with this holder, and extra supplies the
     * ConnectivityManager.
     */
    public ResourceHolder(CachedSupplier connectivityManager, ConnectivityListener listener) {
        this.kind = 5;
        this.owner = new NetworkStateCallback(this, 1);
        this.extra = connectivityManager;
        this.data = listener;
    }

    /**
     * The trailing int is ignored; this builds the same holder as the two-argument constructor.
     */
    public ResourceHolder(DiskCache cache, CacheEntry entry, int variant) {
        this(cache, entry);
    }

    /**
     * The trailing int is ignored; this builds the same holder as the name-only constructor.
     */
    public ResourceHolder(String name, int variant) {
        this(name);
    }
}
