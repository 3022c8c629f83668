/*
 * Options panel: a horizontal list whose positions 0 to 2 are the 1:1, 4:3 and full-screen ratios
 * and whose later positions are photo pane layouts, plus a timer button and a back button. The
 * arguments carry either a ratio or a pane root. onCreate reads one of them, getRatioIndex turns
 * it into the list position to preselect, and each selection or click is forwarded to the host
 * activity's RatioCallback when it has one. The timer button cycles a stored space time through a
 * fixed set of values, each with its own icon.
 */
package com.nordetix.selfiecamera.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.AppPaths;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.bean.PhotoPaneRoot;
import com.nordetix.selfiecamera.filterlist.OnItemSelectedListener;
import com.nordetix.selfiecamera.filterlist.SelectableAdapter;
import com.nordetix.selfiecamera.stats.PhotoStatistics;
import com.nordetix.selfiecamera.utils.PreviewUtils;

import java.util.Arrays;

public class RatioListFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnItemSelectedListener {
    /**
     * Parallel arrays: index i pairs a stored space time with its button icon, so both must keep
     * the same length and order.
     */
    private int[] spaceTimeValues = {0, 1, 3};
    private int[] spaceIconValues = {R.drawable.ic_space_0, R.drawable.ic_space_1,
            R.drawable.ic_space_3};
    private RecyclerView ratioList;
    private float ratio;
    private RatioCallback ratioCallback;
    private PhotoPaneRoot paneRoot;
    private ImageButton timerButton;


    /**
     * Builds the panel with a pane layout preselected; onCreate checks this key first.
     */
    public static Fragment newInstance(PhotoPaneRoot paneRoot) {
        Fragment fragment = new RatioListFragment();
        Bundle args = new Bundle();
        args.putSerializable("current_pane_root", paneRoot);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the panel with a ratio preselected; getRatioIndex treats a ratio of 0 as unset.
     */
    public static Fragment newInstance(float ratio) {
        Fragment fragment = new RatioListFragment();
        Bundle args = new Bundle();
        args.putFloat("current_ratio", ratio);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSizeChanged(int height) {
        super.onSizeChanged(height);
        if(ratioList!=null){
            // Only the children currently attached to the list are adjusted.
            for (int i = 0;i<ratioList.getChildCount();i++){
                PreviewUtils.adjustPreview(ratioList.getChildAt(i));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, ratio and paneRoot both stay unset and getRatioIndex returns -1, so
        // nothing is preselected.
        if (bundle != null) {
            if (bundle.containsKey("current_pane_root")) {
                paneRoot = (PhotoPaneRoot) bundle.getSerializable("current_pane_root");
            } else if (bundle.containsKey("current_ratio")) {
                ratio = bundle.getFloat("current_ratio");
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback stays null when the host does not implement RatioCallback; every use below
        // checks for that.
        if (activity instanceof RatioCallback) {
            ratioCallback = (RatioCallback) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ratio_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new RatioTouchListener(this));
        initViews(view);

    }

    private void initViews(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ratioList = view.findViewById(R.id.hlv_ratios);
        ratioList.setLayoutManager(layoutManager);
        SelectableAdapter adapter = new RatioListAdapter(this, ratioList, getActivity());
        adapter.setSelectionListener(this);
        // The selection is stored before the adapter is attached, and each holder's bindSelection
        // applies it when its row is bound; -1 selects nothing.
        adapter.setItemSelected(getRatioIndex(), true);
        ratioList.setAdapter(adapter);

        view.findViewById(R.id.ib_menu_back).setOnClickListener(this);
        timerButton = view.findViewById(R.id.ib_timer);
        timerButton.setOnClickListener(this);
        // Reading without advancing also writes the stored value back, which turns an unknown
        // value into the first one, 0.
        applySpaceTime(findSpaceTime(false));

        applyButtonGroup(Arrays.asList(new View[]{timerButton}));
    }

    private int getRatioIndex() {
        int select = -1;

        // Ratios are matched by exact float equality, so 4:3 must arrive as exactly 1.3333f, the
        // constant this class uses.
        if (ratio != 0) {
            if (ratio == 1f) {
                select = 0;
            } else if (ratio == 1.3333f) {
                select = 1;
            } else if (ratio == AppPaths.screenRatio) {
                select = 2;
            }
        } else if (paneRoot != null) {
            // Pane roots come after the three ratios with one extra step: the root at PANE_ROOTS
            // index 2 becomes position 2 + 3 + 1 = 6.
            for (int i = 0; i < AppPaths.PANE_ROOTS.length; i++) {
                if (AppPaths.PANE_ROOTS[i].equals(paneRoot)) {
                    select = i;
                    break;
                }
            }
            select += 3;
            select++;
        }

        return select;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // -1 means the group was cleared. Ids other than the three ratio buttons leave ratio at 0,
        // and nothing is sent.
        if (checkedId != -1) {
            float ratio = 0f;
            switch (checkedId) {
                case R.id.rb_1_1:
                    ratio = 1f;
                    break;
                case R.id.rb_4_3:
                    ratio = 1.3333f;
                    break;
                case R.id.rb_full:
                    ratio = AppPaths.screenRatio;
                    break;
                default:
                    break;
            }
            if (ratio != 0f && ratioCallback != null) {
                ratioCallback.setRatio(ratio);

            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_timer:
                // Advances to the next space time, wrapping to the first after the last, then
                // tells the callback.
                applySpaceTime(findSpaceTime(true));
                if (ratioCallback != null) {
                    ratioCallback.onTimerClicked();
                }
                break;
            case R.id.ib_menu_back:
                if (ratioCallback != null) {
                    ratioCallback.showPanel(0);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(int position, SelectableAdapter adapter) {
        float aRatio = 0;
        String eventId = null;
        if (ratioCallback != null) {
            // Positions above 3 are pane layouts. The statistic gets position - 3, so position 4
            // records 1, and aRatio stays 0, so setRatio is skipped.
            if (position > 3) {
                PhotoStatistics.recordPaneRoot(position - 3);
                PhotoPaneRoot root = (PhotoPaneRoot) adapter.getItem(position);
                eventId = root.getPreview();
                ratioCallback.setPaneRoot(root);
                if (hasEmojiAndFourPanes(root)) {
                    hideEmojiHint(position);
                }

            } else if (position == 1) {
                PhotoStatistics.recordFourThreeRatio();
                aRatio = 1.3333f;
                eventId = "4:3";
            } else if (position == 0) {
                PhotoStatistics.recordSquareRatio();
                aRatio = 1;
                eventId = "1:1";
            } else if (position == 2) {
                PhotoStatistics.recordFullRatio();
                aRatio = AppPaths.screenRatio;
                eventId = "full";
            }
            if (aRatio != 0f) {
                ratioCallback.setRatio(aRatio);
            }
        }
        if (!TextUtils.isEmpty(eventId)) {
        }
    }

    private void hideEmojiHint(int position) {
        // The preference is recorded first; the badge is hidden directly only when that row's
        // holder is on screen.
        ApplicationPreference.setEmojiClicked();
        RatioViewHolder holder = (RatioViewHolder) ratioList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.emojiAttention.setVisibility(View.GONE);
        }
    }

    final boolean hasEmojiAndFourPanes(PhotoPaneRoot paneRoot) {
        return !TextUtils.isEmpty(paneRoot.getEmoji()) && paneRoot.getPanes().length == 4;
    }

    private int[] findSpaceTime(boolean advance) {
        // An unknown stored value falls back to index 0. Example: a stored 3 is index 2; advancing
        // gives 3, which is past the end, so it wraps to 0 and returns the value 0 with its icon.
        int time = ApplicationPreference.getPhotoPanesSpaceTime();
        int index = 0;
        for (int i = 0; i < spaceTimeValues.length; i++) {
            if (time == spaceTimeValues[i]) {
                index = i;
                break;
            }
        }
        if (advance) {
            index++;
            if (index < 0 || index >= spaceTimeValues.length) {
                index = 0;
            }
        }
        return new int[]{spaceTimeValues[index], spaceIconValues[index]};
    }

    /**
     * Index 0 of the pair is the value and index 1 the icon; the value is saved as the new
     * preference.
     */
    private void applySpaceTime(int[] spaceTime) {
        timerButton.setImageResource(spaceTime[1]);

        ApplicationPreference.setPhotoPanesSpaceTime(spaceTime[0]);
    }
}
