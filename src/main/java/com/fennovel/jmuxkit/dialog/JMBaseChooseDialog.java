/*
 * Builds a bottom-anchored dialog with up to five wheel columns for picking values, leaving
 * subclasses to turn list items into text and to handle the confirmed choice. The constructor
 * fixes how many columns show and whether they are linked, and the setWheelData methods store
 * copies of each column's list. initView runs when the dialog's view is built: it gives each shown
 * column an adapter over its list and hides the rest. In linked mode, selecting an item in one
 * column asks the subclass's getWheelData method for the next column's list, computed from the
 * selected index and the previous list, and a new adapter is swapped in. Confirm passes the first
 * three selected indexes to confirmClick, and cancel dismisses.
 */
package com.fennovel.jmuxkit.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.dialog.JMBaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通用底部弹出多列选择弹框
 */
public abstract class JMBaseChooseDialog<T1, T2, T3, T4, T5> extends JMBaseDialogFragment {

    /**
     * Starting rows of the columns; only the first three are applied in initView and updated on
     * confirm, and subclasses can preset them before the view is built.
     */
    protected int currentItem01, currentItem02, currentItem03, currentItem04, currentItem05;

    /**
     * Values 1 to 4 hide the columns above that count; any other value hides none.
     */
    private int chooseNum;
    /**
     * When true, selecting in one column rebuilds the following column's list and adapter.
     */
    private boolean isReact;

    /**
     * Setters store copies here, and in linked mode getAdapter02 to getAdapter05 replace lists two
     * to five with subclass output.
     */
    private List<T1> wheelData01;
    private List<T2> wheelData02;
    private List<T3> wheelData03;
    private List<T4> wheelData04;
    private List<T5> wheelData05;

    protected WheelView wheel_view_01;
    protected WheelView wheel_view_02;
    protected WheelView wheel_view_03;
    protected WheelView wheel_view_04;
    protected WheelView wheel_view_05;

    protected TextView mCancel;
    protected TextView mConfirm;
    protected TextView mTitle;

    private String titleStr="";

    /**
     * Every wheel gets the same look: five rows visible, wide line spacing, no wrap-around, size
     * 16 text and no fading.
     */
    private void initWheelView(WheelView wheelView) {
        wheelView.setLineSpacingMultiplier(5);
        wheelView.setItemsVisibleCount(5);
        wheelView.setCyclic(false);
        wheelView.setTextSize(16);
        wheelView.setAlphaGradient(false);
    }

    public JMBaseChooseDialog(FragmentActivity activity, int chooseNum, boolean isReact) {
        super(activity);
        this.chooseNum = chooseNum;
        this.isReact = isReact;
        // Lists start empty, so a column whose data is never set shows zero rows instead of
        // holding null.
        wheelData01 = new ArrayList<>();
        wheelData02 = new ArrayList<>();
        wheelData03 = new ArrayList<>();
        wheelData04 = new ArrayList<>();
        wheelData05 = new ArrayList<>();
    }

    /**
     * Lets subclasses offer the no-argument constructor the system uses to rebuild a shown dialog.
     */
    public JMBaseChooseDialog() {
        this(null, 1, false);
    }

    public JMBaseChooseDialog(FragmentActivity activity) {
        // A single, unlinked column.
        this(activity, 1, false);
    }

    /**
     * @param isReact 数据是否联动
     */
    public JMBaseChooseDialog(FragmentActivity activity, boolean isReact) {
        // Two columns, linked when isReact is true.
        this(activity, 2, isReact);
    }


    public void setWheelData01(List<T1> wheelData01) {

        // A null list is ignored and the previous one kept; set data before the view is built,
        // because the adapters take the list as it is then.
        if (wheelData01 != null) {
            this.wheelData01 = new ArrayList<>(wheelData01);
        }

    }
    /**
     * Returns the dialog for chaining; the title is only applied in initView, so set it before
     * showing.
     */
    public JMBaseChooseDialog setTitleStr(String title){
        this.titleStr=title;
        return this;
    }

    public void setWheelData02(List<T2> wheelData02) {
        if (wheelData02 != null) {
            this.wheelData02 = new ArrayList<>(wheelData02);
        }

    }

    public void setWheelData03(List<T3> wheelData03) {
        if (wheelData03 != null) {
            this.wheelData03 = new ArrayList<>(wheelData03);
        }

    }

    public void setWheelData04(List<T4> wheelData04) {
        if (wheelData04 != null) {
            this.wheelData04 = new ArrayList<>(wheelData04);
        }

    }

    public void setWheelData05(List<T5> wheelData05) {
        if (wheelData05 != null) {
            this.wheelData05 = new ArrayList<>(wheelData05);
        }

    }

    @Override
    public int bindTheme() {
        // Style and layout resources the base class uses; the layout must contain every id that
        // initView looks up.
        return R.style.ChooseDialogStyle;
    }

    @Override
    public int bindLayout() {
        return R.layout.view_dialog_choose;
    }

    @Override
    public void onCancel(JMBaseDialogFragment dialogFragment) {
    }

    @Override
    public void onDismiss(JMBaseDialogFragment dialogFragment) {
    }

    @Override
    public void initView(JMBaseDialogFragment dialogFragment, View view) {
        wheel_view_01 = view.findViewById(R.id.wheel_view_01);
        wheel_view_02 = view.findViewById(R.id.wheel_view_02);
        wheel_view_03 = view.findViewById(R.id.wheel_view_03);
        wheel_view_04 = view.findViewById(R.id.wheel_view_04);
        wheel_view_05 = view.findViewById(R.id.wheel_view_05);
        mCancel = view.findViewById(R.id.cancel);
        mConfirm = view.findViewById(R.id.confirm);
        mTitle=view.findViewById(R.id.title);
        mTitle.setText(titleStr);
        initWheelView(wheel_view_01);
        initWheelView(wheel_view_02);
        initWheelView(wheel_view_03);
        initWheelView(wheel_view_04);
        initWheelView(wheel_view_05);
        // The adapter counts rows from the list passed now but reads the field on each getItemStr
        // call, and the subclass formatter turns the item into text.
        ArrayWheelAdapter adapter01 = new ArrayWheelAdapter<T1>(wheelData01) {
            @Override
            protected String getItemStr(int position) {
                return getAdapter01ItemStr(wheelData01, position);
            }
        };
        wheel_view_01.setAdapter(adapter01);

        // Hidden columns keep their wheels; they are only set to GONE.
        switch (chooseNum) {
            case 1:
                //一列
                wheel_view_02.setVisibility(View.GONE);
                wheel_view_03.setVisibility(View.GONE);
                wheel_view_04.setVisibility(View.GONE);
                wheel_view_05.setVisibility(View.GONE);
                break;
            case 2:
                //双列
                wheel_view_03.setVisibility(View.GONE);
                wheel_view_04.setVisibility(View.GONE);
                wheel_view_05.setVisibility(View.GONE);
                break;
            case 3:
                //三列
                wheel_view_04.setVisibility(View.GONE);
                wheel_view_05.setVisibility(View.GONE);
                break;
            case 4:
                //四列
                wheel_view_05.setVisibility(View.GONE);
                break;
        }

        // Columns above chooseNum get no adapter.
        if (chooseNum >= 2) {
            ArrayWheelAdapter adapter02 = new ArrayWheelAdapter<T2>(wheelData02) {
                @Override
                protected String getItemStr(int position) {
                    return getAdapter02ItemStr(wheelData02, position);
                }
            };
            wheel_view_02.setAdapter(adapter02);
        }

        if (chooseNum >= 3) {
            ArrayWheelAdapter adapter03 = new ArrayWheelAdapter<T3>(wheelData03) {
                @Override
                protected String getItemStr(int position) {
                    return getAdapter03ItemStr(wheelData03, position);
                }
            };
            wheel_view_03.setAdapter(adapter03);
        }

        // Four or more sets up both the fourth and fifth columns; case 4 hides the fifth.
        if (chooseNum >= 4) {
            ArrayWheelAdapter adapter04 = new ArrayWheelAdapter<T4>(wheelData04) {
                @Override
                protected String getItemStr(int position) {
                    return getAdapter04ItemStr(wheelData04, position);
                }
            };
            wheel_view_04.setAdapter(adapter04);
            ArrayWheelAdapter adapter05 = new ArrayWheelAdapter<T5>(wheelData05) {
                @Override
                protected String getItemStr(int position) {
                    return getAdapter05ItemStr(wheelData05, position);
                }
            };
            wheel_view_05.setAdapter(adapter05);
        }

        // The first listener refreshes columns two and three; the others refresh only the next
        // column. With four or more linked columns,
        // getWheelData04/05 must be overridden, as their defaults return null.
        if (isReact) {
            // Example with three linked columns: picking row 2 in column one loads column two from
            // getWheelData02(2, list one), then column three from getWheelData03 using column
            // two's current row and its new list.
            wheel_view_01.setOnItemSelectedListener((index) -> {
                ArrayWheelAdapter adapter02 = getAdapter02();
                wheel_view_02.setAdapter(adapter02);
                if (chooseNum >= 3) {
                    wheel_view_03.setAdapter(getAdapter03());
                }
            });

            if (chooseNum >= 3) {
                wheel_view_02.setOnItemSelectedListener((index) -> {
                    ArrayWheelAdapter adapter03 = getAdapter03();
                    wheel_view_03.setAdapter(adapter03);
                });
            }

            if (chooseNum >= 4) {
                wheel_view_03.setOnItemSelectedListener((index) -> {
                    ArrayWheelAdapter adapter04 = getAdapter04();
                    wheel_view_04.setAdapter(adapter04);
                });
                wheel_view_04.setOnItemSelectedListener((index) -> {
                    ArrayWheelAdapter adapter05 = getAdapter05();
                    wheel_view_05.setAdapter(adapter05);
                });
            }
        }

        // Rows are applied after the adapters are set, and only for the first three columns.
        wheel_view_01.setCurrentItem(currentItem01);
        wheel_view_02.setCurrentItem(currentItem02);
        wheel_view_03.setCurrentItem(currentItem03);

        setOnClick(R.id.cancel, (v) -> dismiss());
        // Confirm stores the three current rows and calls confirmClick without dismissing, so
        // closing the dialog is left to the subclass.
        setOnClick(R.id.confirm, v -> {
            currentItem01 = wheel_view_01.getCurrentItem();
            currentItem02 = wheel_view_02.getCurrentItem();
            currentItem03 = wheel_view_03.getCurrentItem();
            confirmClick(currentItem01, currentItem02, currentItem03);
        });
    }

    /**
     * Receives only the first three rows; columns four and five are read through
     * getWheelView04Data and getWheelView05Data.
     */
    protected abstract void confirmClick(int item01, int item02, int item03);


    public T1 getWheelView01Data() {
        // Returns the stored item at the wheel's current row; with an empty list List.get throws
        // IndexOutOfBoundsException.
        return wheelData01.get(wheel_view_01.getCurrentItem());
    }

    public T2 getWheelView02Data() {
        return wheelData02.get(wheel_view_02.getCurrentItem());
    }

    public T3 getWheelView03Data() {
        return wheelData03.get(wheel_view_03.getCurrentItem());
    }

    public T4 getWheelView04Data() {
        return wheelData04.get(wheel_view_04.getCurrentItem());
    }

    public T5 getWheelView05Data() {
        return wheelData05.get(wheel_view_05.getCurrentItem());
    }

    private ArrayWheelAdapter<T2> getAdapter02() {
        // Replaces wheelData02 with the subclass result for column one's current row; the new
        // adapter counts rows from that list and gets text from getAdapter02ItemStr.
        wheelData02 = getWheelData02(wheel_view_01.getCurrentItem(), wheelData01);
        return new ArrayWheelAdapter<T2>(wheelData02) {
            @Override
            protected String getItemStr(int position) {
                return getAdapter02ItemStr(wheelData02, position);
            }
        };
    }

    private ArrayWheelAdapter<T3> getAdapter03() {
        wheelData03 = getWheelData03(wheel_view_02.getCurrentItem(), wheelData02);
        return new ArrayWheelAdapter<T3>(wheelData03) {
            @Override
            protected String getItemStr(int position) {
                return getAdapter03ItemStr(wheelData03, position);
            }
        };
    }

    private ArrayWheelAdapter<T4> getAdapter04() {
        wheelData04 = getWheelData04(wheel_view_03.getCurrentItem(), wheelData03);
        return new ArrayWheelAdapter<T4>(wheelData04) {
            @Override
            protected String getItemStr(int position) {
                return getAdapter04ItemStr(wheelData04, position);
            }
        };
    }

    private ArrayWheelAdapter<T5> getAdapter05() {
        wheelData05 = getWheelData05(wheel_view_04.getCurrentItem(), wheelData04);
        return new ArrayWheelAdapter<T5>(wheelData05) {
            @Override
            protected String getItemStr(int position) {
                return getAdapter05ItemStr(wheelData05, position);
            }
        };
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Called only with positions inside the list, since ArrayWheelAdapter.getItem checks bounds
     * first.
     */
    protected abstract String getAdapter01ItemStr(List<T1> object, int position);

    protected abstract String getAdapter02ItemStr(List<T2> object, int position);

    protected abstract String getAdapter03ItemStr(List<T3> object, int position);

    /**
     * Gets the selected row of the previous column and that column's list; the returned list
     * becomes the next column's data, and the adapter calls size on it, so it must not be null.
     */
    protected abstract List<T2> getWheelData02(int value01, List<T1> object);

    protected abstract List<T3> getWheelData03(int value02, List<T2> object);

    protected List<T4> getWheelData04(int value03, List<T3> object) {
        return null;
    }

    protected List<T5> getWheelData05(int value04, List<T4> object) {
        return null;
    }

    /**
     * Default text for columns four and five: the element itself when it is a String, otherwise
     * null.
     */
    protected String getAdapter04ItemStr(List<T4> object, int position) {
        if (object.get(position) instanceof String) {
            return String.valueOf(object.get(position));
        }
        return null;
    }

    protected String getAdapter05ItemStr(List<T5> object, int position) {
        if (object.get(position) instanceof String) {
            return String.valueOf(object.get(position));
        }
        return null;
    }

    /**
     * Lets a list of any type feed a WheelView that asks for Strings: the count comes from the
     * list and the text from getItemStr.
     */
    public static abstract class ArrayWheelAdapter<T> implements WheelAdapter<String> {

        private List<T> items;

        public ArrayWheelAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public String getItem(int index) {
            // Out-of-range indexes give null without calling getItemStr.
            if (index >= 0 && index < items.size()) {
                return getItemStr(index);
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        public List<T> getItems() {
            return items;
        }

        @Override
        public int indexOf(String o) {
            // Compares the string with the raw items, so it finds a row only when the list holds
            // an equal object and returns -1 otherwise.
            return items.indexOf(o);
        }

        protected abstract String getItemStr(int index);
    }
}
