/*
 * Holds the state shared by StateContainerDrawable instances: the child drawables, the state spec
 * that selects each child, and cached size, padding, tint and layout settings. A copied state
 * first keeps children that have a ConstantState only as entries in constantStates. getChild
 * creates one of them when it is asked for, and materializeConstantStates creates all that remain,
 * each as a mutated drawable whose callback is the owner. The copy constructor gives the copy its
 * own drawable array but keeps the original's stateSets array, stateCache and pool objects. Both
 * newDrawable methods wrap this same state in a new StateContainerDrawable.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.StateSet;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableContainerState extends Drawable.ConstantState {

    /**
     * Children not yet created, keyed by child index; set to null once none are left.
     */
    public SparseArray<Drawable.ConstantState> constantStates;
    /**
     * Parallel to drawables: stateSets[i] is the state spec that findStateIndex tests for child i.
     */
    public int[][] stateSets;
    /**
     * Flags gathered from added children, kept apart from staticChangingConfigs;
     * getChangingConfigurations ORs the two.
     */
    public int changingConfigs;
    public int staticChangingConfigs;
    public boolean  autoMirrored;
    public boolean  copied;
    public boolean  copiedMetrics;
    public boolean  dither;
    public SparseArrayCompat pool;
    public int constantMinHeight;
    public int constantMinWidth;
    public int constantWidth;
    public int constantHeight;
    public Rect padding;
    public int opticalInset;
    public boolean hasTintMode;
    public boolean hasTint;
    public boolean hasPadding;
    public boolean hasTintList;
    public boolean hasLayout;
    public boolean hasConstantSize;
    public boolean hasOpticalInset;
    public boolean hasLayoutDirection;
    public int density;
    public final StateContainerDrawable owner;
    public ColorFilter colorFilter;
    public ColorStateList tintList;
    public Drawable[] drawables;
    public int opacity;
    public boolean constantSize;
    public int layoutFlags;
    public PorterDuff.Mode tintMode;
    public Resources resources;
    public int layoutDirection;
    public boolean filterable;
    /**
     * Number of used slots in drawables; the array and stateSets may be longer and hold spare
     * capacity.
     */
    public int drawableCount;
    public LongSparseArray stateCache;

    @Override
    public final boolean canApplyTheme() {
        // A slot with no live drawable is judged by its pending ConstantState, so the check
        // creates no children.
        int n = this.drawableCount;
        Drawable[] dr = this.drawables;
        for (int i = 0; i < n; ++i) {
            final Drawable d = dr[i];
            if (d != null) {
                if (d.canApplyTheme()) {
                    return true;
                }
            } else {
                final Drawable.ConstantState state = this.constantStates.get(i);
                if (state != null && state.canApplyTheme()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getChangingConfigurations() {
        return this.staticChangingConfigs | this.changingConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null resources, unlike newDrawable(Resources) below.
        return new StateContainerDrawable(this, null);
    }

    public DrawableContainerState(
        final DrawableContainerState orig,
        final StateContainerDrawable owner,
        final Resources res
    ) {
        // 160 is the fallback density; the final value is chosen further down.
        this.density = 160;
        this.constantSize = false;
        this.dither = false;
        this.autoMirrored = true;
        this.layoutFlags = 0;
        this.opacity = 0;
        this.owner = owner;
        Resources res2;
        if (res != null) {
            res2 = res;
        } else if (orig != null) {
            res2 = orig.resources;
        } else {
            res2 = null;
        }
        this.resources = res2;
        // Density comes from res if given, else from orig, else 160. With res null and orig at 320
        // the result is 320; with neither present it is 0 and then becomes 160.
        int sourceDensity = 0;
        if (orig != null) {
            sourceDensity = orig.density;
        }
        int n = DrawableSupport.flags;
        int densityDpi = sourceDensity;
        if (res != null) {
            densityDpi = res.getDisplayMetrics().densityDpi;
        }
        if (densityDpi == 0) {
            densityDpi = 160;
        }
        this.density = densityDpi;
        if (orig != null) {
            this.staticChangingConfigs = orig.staticChangingConfigs;
            this.changingConfigs = orig.changingConfigs;
            this.copied = true;
            this.copiedMetrics = true;
            this.constantSize = orig.constantSize;
            this.dither = orig.dither;
            this.autoMirrored = orig.autoMirrored;
            this.layoutDirection = orig.layoutDirection;
            this.layoutFlags = orig.layoutFlags;
            this.opacity = orig.opacity;
            this.filterable = orig.filterable;
            this.colorFilter = orig.colorFilter;
            this.hasTint = orig.hasTint;
            this.tintList = orig.tintList;
            this.tintMode = orig.tintMode;
            this.hasTintMode = orig.hasTintMode;
            this.hasLayoutDirection = orig.hasLayoutDirection;
            // Padding and constant sizes are pixel values taken at the original density, so they
            // are copied only when that density matches; otherwise hasPadding and hasConstantSize
            // stay false.
            if (orig.density == densityDpi) {
                if (orig.hasPadding) {
                    this.padding = new Rect(orig.padding);
                    this.hasPadding = true;
                }
                if (orig.hasConstantSize) {
                    this.constantWidth = orig.constantWidth;
                    this.constantHeight = orig.constantHeight;
                    this.constantMinWidth = orig.constantMinWidth;
                    this.constantMinHeight = orig.constantMinHeight;
                    this.hasConstantSize = true;
                }
            }
            // The optical inset is copied whatever the density.
            if (orig.hasOpticalInset) {
                this.opticalInset = orig.opticalInset;
                this.hasOpticalInset = true;
            }
            if (orig.hasLayout) {
                this.hasLayout = true;
            }
            final Drawable[] origDr = orig.drawables;
            // The new array keeps the original's length, spare slots included, so later addChild
            // calls grow it only when those slots run out.
            this.drawables = new Drawable[origDr.length];
            this.drawableCount = orig.drawableCount;
            final SparseArray constantStates = orig.constantStates;
            // Cloning keeps the original's own pending children, which have no live drawable to
            // copy from.
            if (constantStates != null) {
                this.constantStates = constantStates.clone();
            } else {
                this.constantStates = new SparseArray(this.drawableCount);
            }
            int i = 0;
            for (int n2 = this.drawableCount; i < n2; ++i) {
                // A child with a ConstantState is stored only as that state and its slot stays
                // null until getChild or materializeConstantStates creates it; a child without one
                // is shared as the same Drawable object.
                if (origDr[i] != null) {
                    final Drawable.ConstantState constantState = origDr[i].getConstantState();
                    if (constantState != null) {
                        this.constantStates.put(i, constantState);
                    } else {
                        this.drawables[i] = origDr[i];
                    }
                }
            }
        } else {
            // A new state starts with room for 10 children, and addChild grows the arrays 10 slots
            // at a time.
            this.drawables = new Drawable[10];
            this.drawableCount = 0;
        }
        if (orig != null) {
            // The copy uses the same stateSets array object as the original until addChild
            // outgrows it and makes a new one.
            this.stateSets = orig.stateSets;
        } else {
            // Sized to match drawables so the indexes of the two arrays line up.
            this.stateSets = new int[this.drawables.length][];
        }
        if (orig != null) {
            this.stateCache = orig.stateCache;
            this.pool = orig.pool;
        } else {
            this.stateCache = new LongSparseArray();
            this.pool = new SparseArrayCompat();
        }
    }

    /**
     * Appends a child and returns its index; stateSets at that index is not set here.
     */
    public final int addChild(final Drawable child) {
        int drawableCount = this.drawableCount;
        // When full, both arrays grow together: with 10 children and length 10, each becomes
        // length 20 and the first 10 entries are copied.
        if (drawableCount >= this.drawables.length) {
            final int length = drawableCount + 10;
            final Drawable[] drawables = new Drawable[length];
            System.arraycopy(this.drawables, 0, drawables, 0, drawableCount);
            this.drawables = drawables;
            final int[][] stateSets = new int[length][];
            System.arraycopy(this.stateSets, 0, stateSets, 0, drawableCount);
            this.stateSets = stateSets;
        }
        // The child is mutated, hidden and pointed at the owner for callbacks before it is stored.
        child.mutate();
        child.setVisible(false, true);
        child.setCallback(this.owner);
        this.drawables[drawableCount] = child;
        this.drawableCount += 1;
        this.changingConfigs |= child.getChangingConfigurations();
        // A new child can change the container's padding, inset and sizes, so each cached value is
        // marked stale and copied is cleared.
        this.hasOpticalInset = false;
        this.hasLayout = false;
        this.padding = null;
        this.hasPadding = false;
        this.hasConstantSize = false;
        this.copied = false;
        return drawableCount;
    }

    /**
     * Sets each constant size to the largest value over all children, which must all be live
     * drawables, hence the materialize call first.
     */
    public final void computeConstantSize() {
        this.hasConstantSize = true;
        this.materializeConstantStates();
        int n = this.drawableCount;
        final Drawable[] drawables = this.drawables;
        // Intrinsic sizes start at -1 and minimum sizes at 0. For children 24 and 48 wide the
        // width becomes 48; with no children the width and height stay -1.
        this.constantHeight = -1;
        this.constantWidth = -1;
        this.constantMinHeight = 0;
        this.constantMinWidth = 0;
        for (int i = 0; i < n; ++i) {
            final Drawable drawable = drawables[i];
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth > this.constantWidth) {
                this.constantWidth = intrinsicWidth;
            }
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > this.constantHeight) {
                this.constantHeight = intrinsicHeight;
            }
            final int minimumWidth = drawable.getMinimumWidth();
            if (minimumWidth > this.constantMinWidth) {
                this.constantMinWidth = minimumWidth;
            }
            final int minimumHeight = drawable.getMinimumHeight();
            if (minimumHeight > this.constantMinHeight) {
                this.constantMinHeight = minimumHeight;
            }
        }
    }

    /**
     * Creates every pending child from its ConstantState and stores it at its key, then drops the
     * map so later calls do nothing.
     */
    public final void materializeConstantStates() {
        final SparseArray constantStates = this.constantStates;
        if (constantStates != null) {
            for (int size = constantStates.size(), i = 0; i < size; ++i) {
                final int key = this.constantStates.keyAt(i);
                final Drawable.ConstantState state = this.constantStates.valueAt(i);
                final Drawable[] drawables = this.drawables;
                final Drawable created = state.newDrawable(this.resources);
                // The layout direction is passed on only on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    DrawableCompat.setLayoutDirection(created, this.layoutDirection);
                }
                final Drawable mutated = created.mutate();
                mutated.setCallback(this.owner);
                drawables[key] = mutated;
            }
            this.constantStates = null;
        }
    }

    /**
     * Returns the live child at index, creating it first if only its ConstantState is held;
     * returns null if the slot has neither.
     */
    public final Drawable getChild(final int index) {
        Drawable drawable;
        if ((drawable = this.drawables[index]) == null) {
            final SparseArray constantStates = this.constantStates;
            if (constantStates != null) {
                final int indexOfKey = constantStates.indexOfKey(index);
                if (indexOfKey >= 0) {
                    final Drawable created = this.constantStates.valueAt(indexOfKey).newDrawable(this.resources);
                    if (Build.VERSION.SDK_INT >= 23) {
                        DrawableCompat.setLayoutDirection(created, this.layoutDirection);
                    }
                    drawable = created.mutate();
                    drawable.setCallback(this.owner);
                    this.drawables[index] = drawable;
                    // Each pending entry is created once and then removed, and the map is set to
                    // null when the last one goes, as materializeConstantStates does.
                    this.constantStates.removeAt(indexOfKey);
                    if (this.constantStates.size() == 0) {
                        this.constantStates = null;
                        return drawable;
                    }
                    return drawable;
                }
            }
            return null;
        }
        return drawable;
    }

    /**
     * Returns the first child in index order whose state spec matches stateSet, or -1 when none
     * does; with specs {pressed} and {} and a pressed state the result is 0.
     */
    public final int findStateIndex(final int[] stateSet) {
        final int[][] stateSets = this.stateSets;
        for (int drawableCount = this.drawableCount, i = 0; i < drawableCount; ++i) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new StateContainerDrawable(this, resources);
    }
}
