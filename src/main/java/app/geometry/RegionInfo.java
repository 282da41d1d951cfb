/*
 * Plain mutable holder pairing a boxed priority, a RectF and a label. Each field starts out null.
 */
package app.geometry;

import android.graphics.RectF;

public final class RegionInfo {
  public Integer priority;
  public RectF bounds;
  public String label;
}
