package b2;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services result type: anything that has a status. */
public interface j_2 {
    Status g();
}
