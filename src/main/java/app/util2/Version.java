/*
 * Holds a major.minor.patch version that compares, hashes and prints field by field. It keeps
 * shared constants 1.4.0 and 1.8.0, and the no-argument constructor copies 1.8.0. The fields are
 * public and mutable, so changing them alters equality and hash.
 */
package app.util2;

import java.io.Serializable;

public final class Version implements Serializable, Comparable {

    public int major;
    public int minor;
    public int patch;
    public static final Version V1_8_0;
    public static final Version V1_4_0;
    
    public Version() {
        major = V1_8_0.major;
        minor = V1_8_0.minor;
        patch = V1_8_0.patch;
    }
    public Version(int i, int j, int k)
    {
        major = i;
        minor = j;
        patch = k;
    }

    public final int compareTo(Object t) {
        Version other = (Version) t;
        
        if(equals(t))
            return 0;
        
        // Compares major first, then minor, then patch. For example, 1.8.0 against 1.4.0 gives 1,
        // since the majors tie and 8 is at least 4, while the reverse comparison gives -1. Equal
        // versions have already returned 0 above.
        return (major >= other.major && (major != other.major || minor >= other.minor) && (major != other.major || minor != other.minor || patch >= other.patch)) 
    	? 1 
    	: -1;
    }

    public final boolean equals(Object obj) {
        
        if(this == obj)
            return true;
        
        if(obj == null || Version.class != obj.getClass())
            return false;
        
        Version other = (Version)obj;
        if(major != other.major)
            return false;
        if(minor != other.minor)
            return false;
        
        return patch == other.patch;
    }

	public final int hashCode() {
        // Example: 1.8.0 hashes to (31*1 + 8)*31 + 0, which is 1209.
        return ((31 * major + minor) * 31 + patch) * 1;
    }

	public final String toString() {
		return (new StringBuilder(1)).append(major).append(".").append(minor).append(".").append(patch).toString();
    }

    
    static 
    {
        V1_4_0 = new Version(1, 4, 0);
        V1_8_0 = new Version(1, 8, 0);
    }
}
