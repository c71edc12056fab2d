/*
 * A ListView with a pull-to-refresh header. The header container is inflated and added as the
 * list's first, non-selectable row, and its height follows the finger. On ACTION_DOWN,
 * onInterceptTouchEvent records the start Y and the header's current height. While the list is at
 * its top, dispatchTouchEvent resizes the header by half the drag distance, and setHeaderHeight
 * sets mArrowUp once that height passes the threshold. On ACTION_UP, onTouchEvent starts a refresh
 * if the threshold was passed and a network is active, which shows the progress bar and calls the
 * listener; the listener's owner must then call completeRefreshing to close the header.
 */
package com.jaldara.psav12expenses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

public class RefreshListview extends ListView {
	public Context context;
	/**
	 * Refresh threshold in dp, turned into pixels in initialize, e.g. 62 dp at density 2.0 gives
	 * 124 px in mHeaderHeight.
	 */
	private static final int HEADER_HEIGHT_DP = 62;
	private View mHeaderContainer = null;
	private View mHeaderView = null;
	private ProgressBar mProgress = null;
	private float mY = 0;
	private float mHistoricalY = 0;
	/**
	 * Header height when the current gesture began; drag distance is added to it, so a partly open
	 * header keeps moving from where it was.
	 */
	private int mInitialHeight = 0;
	/**
	 * True while the header is taller than mHeaderHeight, meaning a release now will trigger a
	 * refresh.
	 */
	private boolean mArrowUp = false;
	private boolean mIsRefreshing = false;
	private int mHeaderHeight = 0;
	private OnRefreshListener mListener = null;
	boolean isRefreshing = false;
	
	public RefreshListview(Context context) {
		super(context);
		this.context = context;
		initialize();
	}
	
	public RefreshListview(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		initialize();
	}
	
	public RefreshListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initialize();
	}

	/**
	 * Set the listener for the refresh action
	 * 
	 * @param l
	 */
	public void setOnRefreshListener(OnRefreshListener l) {
		mListener = l;
	}

	/**
	 * Call this method to end the refresh of the list. 
	 */
	public void completeRefreshing() {
		// The flag is cleared before setHeaderHeight(0) because that method only updates mArrowUp
		// when not refreshing; with the flag off, height 0 is below the threshold, so mArrowUp is
		// reset to false.
		mProgress.setVisibility(View.INVISIBLE);
		mIsRefreshing = false;
		setHeaderHeight(0);
		invalidateViews();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// mY is the gesture origin, used for the absolute header height; mHistoricalY is the
			// previous event, used only for drag direction.
			mY = mHistoricalY = ev.getY();
			if (mHeaderContainer.getLayoutParams() != null) {
				mInitialHeight = mHeaderContainer.getLayoutParams().height;
			}
			break;
		}

		// Only observes the gesture; interception is left to ListView.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			//User has released pull-to-refresh
			if (!mIsRefreshing) {
				// Past the threshold, a release refreshes if a network is found and otherwise
				// collapses the header. Below it, the header collapses only when the first child
				// sits flush with the top, so a list that has already scrolled is left alone.
				if (mArrowUp) {
					//Header was pulled far enough, they have released and want to perform a refresh
					if(isNetworkAvailable() == true){
					// Holds the header open at a fixed 100 px while the refresh runs.
					setHeaderHeight(100);
					startRefreshing();
					}else {
						completeRefreshing();
					}
				} else {
					//Don't force it open if its in closing
					if (getChildAt(0).getTop() == 0) setHeaderHeight(0);
				}
			} else {
				// During a refresh, any release snaps the header back to 100 px, whatever the user
				// dragged it to.
				setHeaderHeight(100);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	
	public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts any non-null active network info as available, without checking its connected
        // state.
        return activeNetworkInfo != null;
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The header is only resized on moves while the first row, which is the header, is
		// visible.
		if (ev.getAction() == MotionEvent.ACTION_MOVE && getFirstVisiblePosition() == 0) {
			float dY = ev.getY() - mHistoricalY;
			// Half the drag from the gesture start plus the starting height, floored at 0.
			// Starting from 0 and dragging 300 px down gives 150, which exceeds a 124 px threshold
			// and sets mArrowUp.
			int height = (int) (ev.getY() - mY) / 2 + mInitialHeight;
			if (height < 0) {
				height = 0;
			}
			
			float mYdiff = Math.abs(mY - ev.getY());
			final ViewConfiguration configuration = ViewConfiguration.get(getContext());
			
			// Moves within the system touch slop are ignored, so taps and jitter don't resize the
			// header.
			if(mYdiff > configuration.getScaledTouchSlop()){
			if (dY > 0) {
				//they moved down
				if (getChildAt(0).getTop() == 0) {
					setHeaderHeight(height);
				}
			} else if (dY < 0) {
				//they moved up
				if (getChildAt(0).getTop() == 0) {
					setHeaderHeight(height);
				}
			} 
			}
			
			// Updated on every move so dY reflects only the latest step's direction.
			mHistoricalY = ev.getY();
		}

		
		//Exceptions thrown while dispatching the touch event are swallowed
		boolean newval = false;
		// If the superclass throws, false is returned, reporting the event as unhandled.
		try {
			newval = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			
		}
		return newval;
	}

	private void initialize() {
		//Set the header view for the listview
		mHeaderContainer = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.refreshheader, null);
		mHeaderView = mHeaderContainer.findViewById(R.id.refreshable_list_header);
		mProgress = (ProgressBar) mHeaderContainer.findViewById(R.id.refreshable_list_progress);
		// Added with no data and not selectable; it occupies list position 0, ahead of the
		// adapter's rows.
		addHeaderView(mHeaderContainer, null, false);
		// Converts the dp threshold to pixels with the screen density.
		mHeaderHeight = (int) (HEADER_HEIGHT_DP * getContext().getResources().getDisplayMetrics().density);

		//Set the top header to 0
		setHeaderHeight(0);
	}

	/**
	 * Heights of 0 or 1 hide the inner header view. Layout params are reused or created with
	 * MATCH_PARENT width. mArrowUp changes only when not refreshing, and a height exactly equal to
	 * the threshold leaves it as it was.
	 */
	private void setHeaderHeight(int height) {
		//Sets the top layout settings
		if (height <= 1) {
			mHeaderView.setVisibility(View.GONE);
		} else {
			mHeaderView.setVisibility(View.VISIBLE);
		}

		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderContainer.getLayoutParams();
		if (lp == null) {
			lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		}
		lp.height = height;
		mHeaderContainer.setLayoutParams(lp);

		if (!mIsRefreshing) {
			//Track whether the header has been pulled past the refresh threshold
			if (height > mHeaderHeight && !mArrowUp) {
				mArrowUp = true;
			} else if (height < mHeaderHeight && mArrowUp) {
				mArrowUp = false;
			}
		}
	}

	/**
	 * Both refresh flags are set before the listener runs, so a listener that finishes at once can
	 * call completeRefreshing safely.
	 */
	private void startRefreshing() {
		mProgress.setVisibility(View.VISIBLE);
		mIsRefreshing = true;
		isRefreshing = true;
		if (mListener != null) {
			mListener.onRefresh(this);
		}
	}
	
	//Interface for the OnRefresh action
	public interface OnRefreshListener {
		public void onRefresh(RefreshListview listView); // Should update the list view here
	}
}
