/*
 * Runs a full-screen scrolling text banner whose look the user changes from a settings panel.
 * startScroll builds one ObjectAnimator that moves the BulletTextView's dx property in a repeating
 * linear pass. The panel's radio groups and check boxes each write one field of the shared
 * SettingsBean and then call applySettings. applySettings pushes every field onto the view and the
 * window brightness, then resets and restarts that animator, so it must exist before any listener
 * fires. A lock mode, kept in locksOn and applied by updateBars, keeps the top bar and footer
 * hidden while taps on the banner only show or hide the unlock icon.
 */
package com.dradevia.phone.activty;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.entity.SettingsBean;
import com.dradevia.phone.util.TextWatcherAdapter;
import com.dradevia.phone.view.BulletTextView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Views are looked up through findCachedView rather than findViewById, so every handler below
 * shares one id-to-view map.
 */
public final class DamActivity extends AdBaseActivity {
    /**
     * Created once in startScroll and then reused by the text watcher and applySettings, which
     * change its range and duration and start it again; cancelled in onDestroy.
     */
    private ObjectAnimator animator;

    /**
     * Holds the codes of the enabled text effects: 1 black shadow, 2 full brightness, 3 accent
     * shadow, 4 mask, as applySettings reads them.
     */
    private ArrayList<Integer> textTypes = new ArrayList<Integer>(0);
    /**
     * Every option the panel edits lives in this one bean, created when the activity is, so it is
     * non-null here and the null checks elsewhere only choose fallback values.
     */
    private SettingsBean settings = new SettingsBean(10000, 200, Color.WHITE, Color.BLACK, 1, textTypes, 0, 1);

    /**
     * True while the screen is locked; updateBars then always hides the top bar and footer,
     * whatever their current state.
     */
    private boolean locksOn;


    /**
     * Overrides brightness for this window only, as a fraction of the 0 to 255 scale. For example,
     * 255 gives 1.0 and 128 gives about 0.502, while the system setting itself is left unchanged.
     */
    private final void setBrightness(int value) {
        int brightness = value;
        // Zero or below is raised to 1, so the window gets a small positive value (about 0.0039).
        // This matters because the platform reads a negative screenBrightness as no override.
        if (brightness <= 0) {
            brightness = 1;
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = (float) brightness / 255F;
        window.setAttributes(lp);
    }

    /**
     * Reads the system brightness setting, which is on the 0 to 255 scale that setBrightness
     * expects, and returns 0 when the value cannot be read. setBrightness then raises that 0 to 1.
     */
    private final int getSystemBrightness() {
        ContentResolver cr = getContentResolver();
        int b = 0;

        try {
            b = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // falls back to 0 when the system value is missing
        }

        return b;
    }

    /**
     * Starts the endless banner pass. The start value is the screen width and the end is minus the
     * text width minus the screen width, so the whole text crosses the screen. For example, a 1080
     * px screen and 500 px of text give a run from 1080 to -1580.
     */
    private final void startScroll() {
        // moves the text from the right screen edge until it has fully left on the left side
        animator = ObjectAnimator.ofFloat(findCachedView(R.id.tvBarrage), "dx", 1.0F * getResources().getDisplayMetrics().widthPixels, -((BulletTextView) findCachedView(R.id.tvBarrage)).getTextWidth() - 1.0F * getResources().getDisplayMetrics().widthPixels);
        // A linear interpolator gives the text a constant speed, with no easing at either end of a
        // pass.
        animator.setInterpolator(new LinearInterpolator());
        SettingsBean bean = settings;
        // Duration is the time for one full pass, so a smaller value scrolls faster; the speed
        // radio group picks values from 10000 down to 2000 ms.
        animator.setDuration(bean != null ? bean.getDuration() : 2000L);
        // Infinite repeat with RESTART jumps back to the start value after each pass instead of
        // running in reverse.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        if (animator != null) {
            animator.start();
        }
    }


    /**
     * Wires the lock flow. Tapping the lock icon locks the screen and hides the bars. Tapping the
     * unlock icon clears the lock, and tapping the banner itself toggles either the bars or the
     * unlock icon.
     */
    private final void bindViewListeners() {
        findCachedView(R.id.ivLock).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The flag is set before updateBars so the locked branch runs, and the unlock icon
                // is made visible so the user has a way back.
                locksOn = true;
                ImageView ivLocks = (ImageView) findCachedView(R.id.ivLocks);
                ivLocks.setVisibility(View.VISIBLE);
                // With locksOn true, updateBars hides the footer and top bar no matter how they
                // were shown before.
                updateBars();
            }
        });

        findCachedView(R.id.ivLocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // After the flag clears, updateBars hides the unlock icon and flips the footer and
                // top bar together. If they were hidden, as they are after locking, they come
                // back.
                locksOn = false;
                updateBars();
            }
        });

        View bulletView = findCachedView(R.id.tvBarrage);
        if (bulletView != null) {
            bulletView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // toggles the lock icon
                    View ivLocks = findCachedView(R.id.ivLocks);
                    // When not locked, updateBars hides the lock icon again, so the net effect of
                    // a tap is toggling the bars. When locked, the tap toggles only the icon.
                    boolean wasVisible = ivLocks.getVisibility() == View.VISIBLE;
                    ivLocks.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
                    updateBars();
                }
            });
        }

    }

    /**
     * Keeps the banner text in step with the input box. Every edit sets the text, resets the
     * animator's range to the new text width and runs it again.
     */
    private final void bindTextWatcher() {
        EditText etContent = (EditText) findCachedView(R.id.etContent);
        if (etContent != null) {
            etContent.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The text is set first so that getTextWidth, read just below, measures the
                    // edited text.
                    BulletTextView tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                    if (tvBarrage != null) {
                        tvBarrage.setText(String.valueOf(s));
                    }

                    // The animator is non-null here because initView calls startScroll before this
                    // watcher is added. This range starts at the screen height and ends at minus
                    // the text width; applySettings later replaces it with its own range.
                    if (animator != null) {
                        animator.setFloatValues(1.0F * DamActivity.this.getResources().getDisplayMetrics().heightPixels, -((BulletTextView) findCachedView(R.id.tvBarrage)).getTextWidth());
                    }

                    // Starting again makes the edited text scroll from the new start value rather
                    // than from the old position.
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
        }

    }

    /**
     * Adds one listener per settings control, and each follows the same pattern: map the checked
     * id to a value, store it in settings, then call applySettings. An id not listed leaves the
     * stored value as it was, but applySettings still runs.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    private final void bindSettingListeners() {
        ImageView ivSetting = (ImageView) findCachedView(R.id.ivSetting);
        if (ivSetting != null) {
            ivSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    findCachedView(R.id.nsv_setting).setVisibility(View.VISIBLE);
                }
            });
        }

        // Direction is stored as px. The textsp option gives 2, which applySettings turns into 270
        // degrees, and textzc gives 1, which becomes 360 degrees.
        RadioGroup radioGroup = (RadioGroup) findCachedView(R.id.rgDirection);
        RadioGroup.OnCheckedChangeListener directionListener = new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup group, int id) {
                if (id != R.id.textsp) {
                    if (id == R.id.textzc) {
                        SettingsBean bean = settings;
                        if (bean != null) {
                            bean.setPx(1);
                        }
                    }
                } else {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        bean.setPx(2);
                    }
                }

                applySettings();
            }
        };
        radioGroup.setOnCheckedChangeListener(directionListener);


        RadioGroup radioGroup1 = (RadioGroup) findCachedView(R.id.rgSpeed);
        RadioGroup.OnCheckedChangeListener speedListener = new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup group, int id) {
                // Each option sets the time for one pass, from text1 at 10000 ms down to text5 at
                // 2000 ms, so text5 scrolls five times as fast as text1.
                switch (id) {
                    case R.id.text1:
                        SettingsBean bean = settings;
                        if (bean != null) {
                            bean.setDuration(10000);
                        }
                        break;
                    case R.id.text2:
                        bean = settings;
                        if (bean != null) {
                            bean.setDuration(8000);
                        }
                        break;
                    case R.id.text3:
                        bean = settings;
                        if (bean != null) {
                            bean.setDuration(6000);
                        }
                        break;
                    case R.id.text4:
                        bean = settings;
                        if (bean != null) {
                            bean.setDuration(4000);
                        }
                        break;
                    case R.id.text5:
                        bean = settings;
                        if (bean != null) {
                            bean.setDuration(2000);
                        }
                }

                applySettings();
            }
        };
        radioGroup1.setOnCheckedChangeListener(speedListener);
        // Sizes step by 200, from size1 at 200 up to size5 at 1000. applySettings passes the
        // chosen value straight to setTextSize.
        RadioGroup radioGroup2 = (RadioGroup) findCachedView(R.id.rgSize);
        if (radioGroup2 != null) {
            RadioGroup.OnCheckedChangeListener sizeListener = new RadioGroup.OnCheckedChangeListener() {
                public final void onCheckedChanged(RadioGroup group, int id) {
                    switch (id) {
                        case R.id.size1:
                            SettingsBean bean = settings;
                            if (bean != null) {
                                bean.setSize(200);
                            }
                            break;
                        case R.id.size2:
                            bean = settings;
                            if (bean != null) {
                                bean.setSize(400);
                            }
                            break;
                        case R.id.size3:
                            bean = settings;
                            if (bean != null) {
                                bean.setSize(600);
                            }
                            break;
                        case R.id.size4:
                            bean = settings;
                            if (bean != null) {
                                bean.setSize(800);
                            }
                            break;
                        case R.id.size5:
                            bean = settings;
                            if (bean != null) {
                                bean.setSize(1000);
                            }
                    }

                    applySettings();
                }
            };
            radioGroup2.setOnCheckedChangeListener(sizeListener);
        }

        // Stores a face code from 1 to 6, and applySettings loads a different font file from
        // assets for each code.
        RadioGroup radioGroup3 = (RadioGroup) findCachedView(R.id.rgFont);
        RadioGroup.OnCheckedChangeListener fontListener = new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.face1:
                        SettingsBean bean = settings;
                        if (bean != null) {
                            bean.setFace(1);
                        }
                        break;
                    case R.id.face2:
                        bean = settings;
                        if (bean != null) {
                            bean.setFace(2);
                        }
                        break;
                    case R.id.face3:
                        bean = settings;
                        if (bean != null) {
                            bean.setFace(3);
                        }
                        break;
                    case R.id.face4:
                        bean = settings;
                        if (bean != null) {
                            bean.setFace(4);
                        }
                        break;
                    case R.id.face5:
                        bean = settings;
                        if (bean != null) {
                            bean.setFace(5);
                        }
                        break;
                    case R.id.face6:
                        bean = settings;
                        if (bean != null) {
                            bean.setFace(6);
                        }
                }

                applySettings();
            }
        };
        radioGroup3.setOnCheckedChangeListener(fontListener);

        // Each of the four check boxes adds its code to the texttype list when checked and removes
        // it when unchecked. A check box reports only changes of state, so each code is added at
        // most once per check.
        CheckBox checkBox = (CheckBox) findCachedView(R.id.cbShadow);
        CompoundButton.OnCheckedChangeListener shadowListener = new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
                if (isChecked) {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.add(1);
                        }
                    }
                } else {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            // Integer.valueOf selects remove(Object), which drops the first
                            // element equal to 1. A plain int 1 would call remove(int) and drop
                            // whatever sits at index 1.
                            types.remove(Integer.valueOf(1));
                        }
                    }
                }

                applySettings();
            }
        };
        checkBox.setOnCheckedChangeListener(shadowListener);
        // Code 2 makes applySettings set the window to full brightness instead of the system
        // value.
        CheckBox checkBox1 = (CheckBox) findCachedView(R.id.cbBrightness);
        CompoundButton.OnCheckedChangeListener brightnessListener = new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
                if (isChecked) {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.add(2);
                        }
                    }
                } else {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.remove(Integer.valueOf(2));
                        }
                    }
                }

                applySettings();
            }
        };
        checkBox1.setOnCheckedChangeListener(brightnessListener);
        // Code 3 turns on the shadow in the accent color. When code 1 is also present,
        // applySettings lets this color win because it is set second.
        CheckBox checkBox2 = (CheckBox) findCachedView(R.id.cbColorShadow);
        CompoundButton.OnCheckedChangeListener colorShadowListener = new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
                if (isChecked) {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.add(3);
                        }
                    }
                } else {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.remove(Integer.valueOf(3));
                        }
                    }
                }

                applySettings();
            }
        };
        checkBox2.setOnCheckedChangeListener(colorShadowListener);
        // Code 4 turns on the view's mask effect, and applySettings gives the mask a white color.
        CheckBox checkBox3 = (CheckBox) findCachedView(R.id.cbMb);
        CompoundButton.OnCheckedChangeListener mbListener = new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton b, boolean isChecked) {
                if (isChecked) {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.add(4);
                        }
                    }
                } else {
                    SettingsBean bean = settings;
                    if (bean != null) {
                        ArrayList<Integer> types = bean.getTexttype();
                        if (types != null) {
                            types.remove(Integer.valueOf(4));
                        }
                    }
                }

                applySettings();
            }
        };
        checkBox3.setOnCheckedChangeListener(mbListener);


        // White and yellow are matched first and the other colors in nested switches. Each branch
        // stores one packed ARGB int from Color.WHITE, Color.BLACK or Color.parseColor.
        RadioGroup radioGroup4 = (RadioGroup) findCachedView(R.id.rgTextColor);
        RadioGroup.OnCheckedChangeListener textColorListener = new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup group, int id) {
                SettingsBean bean;
                // An unlisted id leaves the color unchanged but still re-applies.
                if (id != R.id.textwrite) {
                    if (id != R.id.textyellow) {
                        switch (id) {
                            case R.id.textblack:
                                bean = settings;
                                if (bean != null) {
                                    bean.setTextcolor(Color.BLACK);
                                }
                                break;
                            case R.id.textblue:
                                bean = settings;
                                if (bean != null) {
                                    bean.setTextcolor(Color.parseColor("#0076FE"));
                                }
                                break;
                            case R.id.textgreen:
                                bean = settings;
                                if (bean != null) {
                                    bean.setTextcolor(Color.parseColor("#0DCA3C"));
                                }
                                break;
                            case R.id.texthh:
                                bean = settings;
                                if (bean != null) {
                                    bean.setTextcolor(Color.parseColor("#D33556"));
                                }
                                break;
                            default:
                                switch (id) {
                                    case R.id.textll:
                                        bean = settings;
                                        if (bean != null) {
                                            bean.setTextcolor(Color.parseColor("#3DCBCC"));
                                        }
                                        break;
                                    case R.id.textred:
                                        bean = settings;
                                        if (bean != null) {
                                            bean.setTextcolor(Color.parseColor("#FE0000"));
                                        }
                                        break;
                                    case R.id.textsh:
                                        bean = settings;
                                        if (bean != null) {
                                            bean.setTextcolor(Color.parseColor("#FD8000"));
                                        }
                                }
                        }
                    } else {
                        bean = settings;
                        if (bean != null) {
                            bean.setTextcolor(Color.parseColor("#FFEB3C"));
                        }
                    }
                } else {
                    bean = settings;
                    if (bean != null) {
                        bean.setTextcolor(Color.WHITE);
                    }
                }

                applySettings();
            }
        };
        radioGroup4.setOnCheckedChangeListener(textColorListener);
        // Background colors use the same ids and color strings as the text colors, but with bg
        // prefixes.
        RadioGroup radioGroup5 = (RadioGroup) findCachedView(R.id.rgBgColor);
        if (radioGroup5 != null) {
            RadioGroup.OnCheckedChangeListener bgColorListener = new RadioGroup.OnCheckedChangeListener() {
                public final void onCheckedChanged(RadioGroup group, int id) {
                    SettingsBean bean;
                    // Black and white are checked first, and the remaining colors are matched in
                    // the nested switches below.
                    if (id != R.id.bgblack) {
                        if (id != R.id.bgwrite) {
                            switch (id) {
                                case R.id.bgblue:
                                    bean = settings;
                                    if (bean != null) {
                                        bean.setBgcolor(Color.parseColor("#0076FE"));
                                    }
                                    break;
                                case R.id.bggreen:
                                    bean = settings;
                                    if (bean != null) {
                                        bean.setBgcolor(Color.parseColor("#0DCA3C"));
                                    }
                                    break;
                                case R.id.bghh:
                                    bean = settings;
                                    if (bean != null) {
                                        bean.setBgcolor(Color.parseColor("#D33556"));
                                    }
                                    break;
                                default:
                                    switch (id) {
                                        case R.id.bgll:
                                            bean = settings;
                                            if (bean != null) {
                                                bean.setBgcolor(Color.parseColor("#3DCBCC"));
                                            }
                                            break;
                                        case R.id.bgred:
                                            bean = settings;
                                            if (bean != null) {
                                                bean.setBgcolor(Color.parseColor("#FE0000"));
                                            }
                                            break;
                                        case R.id.bgsh:
                                            bean = settings;
                                            if (bean != null) {
                                                bean.setBgcolor(Color.parseColor("#FD8000"));
                                            }
                                            break;
                                        case R.id.bgyellow:
                                            bean = settings;
                                            if (bean != null) {
                                                bean.setBgcolor(Color.parseColor("#FFEB3C"));
                                            }
                                    }
                            }
                        } else {
                            bean = settings;
                            if (bean != null) {
                                bean.setBgcolor(Color.WHITE);
                            }
                        }
                    } else {
                        bean = settings;
                        if (bean != null) {
                            bean.setBgcolor(Color.BLACK);
                        }
                    }

                    // a plain color replaces any background picture
                    bean = settings;
                    // Setting bgpic to 0 makes applySettings take its plain-color branch. Without
                    // it, a picture chosen earlier would stay in place and this color would be
                    // ignored.
                    if (bean != null) {
                        bean.setBgpic(0);
                    }

                    applySettings();
                }
            };
            radioGroup5.setOnCheckedChangeListener(bgColorListener);
        }

        // Stores picture codes 1 to 7 and leaves bgcolor alone. Choosing a background color again
        // later resets bgpic to 0.
        RadioGroup radioGroup6 = (RadioGroup) findCachedView(R.id.rgBgPic);
        if (radioGroup6 != null) {
            RadioGroup.OnCheckedChangeListener bgPicListener = new RadioGroup.OnCheckedChangeListener() {
                public final void onCheckedChanged(RadioGroup group, int id) {
                    switch (id) {
                        case R.id.bgpic1:
                            SettingsBean bean = settings;
                            if (bean != null) {
                                bean.setBgpic(1);
                            }
                            break;
                        case R.id.bgpic2:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(2);
                            }
                            break;
                        case R.id.bgpic3:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(3);
                            }
                            break;
                        case R.id.bgpic4:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(4);
                            }
                            break;
                        case R.id.bgpic5:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(5);
                            }
                            break;
                        case R.id.bgpic6:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(6);
                            }
                            break;
                        case R.id.bgpic7:
                            bean = settings;
                            if (bean != null) {
                                bean.setBgpic(7);
                            }
                    }

                    applySettings();
                }
            };
            radioGroup6.setOnCheckedChangeListener(bgPicListener);
        }

    }

    /**
     * Writes every field of settings onto the banner in one pass: fill flag, text color, size,
     * background, direction, font, shadow, mask, window brightness, and finally the animator's
     * duration and range. Because the whole state is applied each time, a listener only has to
     * change its own field before calling this.
     */
    private final void applySettings() {
        ((BulletTextView) findCachedView(R.id.tvBarrage)).setIsfill(true);
        BulletTextView tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
        if (tvBarrage != null) {
            tvBarrage.setTextColor(settings != null ? settings.getTextcolor() : Color.WHITE);
        }

        tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
        if (tvBarrage != null) {
            // The size is set before the font and before the animator range is computed, so
            // getTextWidth at the end is read after both have changed.
            tvBarrage.setTextSize(settings != null ? settings.getSize() : 200.0F);
        }

        Integer value;
        // When bgpic is 0 the banner uses the plain bgcolor, through an extension setter from the
        // Anko library. Codes 1 to 7 pick mipmap pictures pic1 to pic7, and any other code leaves
        // the current background as it is.
        if (settings != null && settings.getBgpic() == 0) {
            tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
            if (tvBarrage != null) {
                org.jetbrains.anko.Sdk27PropertiesKt.setBackgroundColor(tvBarrage, settings != null ? settings.getBgcolor() : Color.BLACK);
            }
        } else {
            value = settings != null ? settings.getBgpic() : null;
            Integer bgPic;
            // Each level reads getBgpic again and tests one code, with the code-1 branch at the
            // bottom. For example, a code of 3 fails the tests for 1 and 2 and reaches the pic3
            // branch.
            if (value == null || value != 1) {
                bgPic = settings != null ? settings.getBgpic() : null;
                if (bgPic == null || bgPic != 2) {
                    bgPic = settings != null ? settings.getBgpic() : null;
                    if (bgPic == null || bgPic != 3) {
                        bgPic = settings != null ? settings.getBgpic() : null;
                        if (bgPic == null || bgPic != 4) {
                            bgPic = settings != null ? settings.getBgpic() : null;
                            if (bgPic == null || bgPic != 5) {
                                bgPic = settings != null ? settings.getBgpic() : null;
                                if (bgPic == null || bgPic != 6) {
                                    bgPic = settings != null ? settings.getBgpic() : null;
                                    if (bgPic != null && bgPic == 7) {
                                        tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                                        if (tvBarrage != null) {
                                            tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic7));
                                        }
                                    }
                                } else {
                                    tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                                    if (tvBarrage != null) {
                                        tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic6));
                                    }
                                }
                            } else {
                                tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                                if (tvBarrage != null) {
                                    tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic5));
                                }
                            }
                        } else {
                            tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                            if (tvBarrage != null) {
                                tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic4));
                            }
                        }
                    } else {
                        tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                        if (tvBarrage != null) {
                            tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic3));
                        }
                    }
                } else {
                    tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                    if (tvBarrage != null) {
                        tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic2));
                    }
                }
            } else {
                tvBarrage = (BulletTextView) findCachedView(R.id.tvBarrage);
                if (tvBarrage != null) {
                    tvBarrage.setBackground(ContextCompat.getDrawable(this, R.mipmap.pic1));
                }
            }
        }

        // px 2 rotates the text to 270 degrees and px 1 to 360 degrees. Any other px value leaves
        // the current rotation.
        value = settings != null ? settings.getPx() : null;
        BulletTextView target;
        if (value == null || value != 2) {
            value = settings != null ? settings.getPx() : null;
            if (value != null && value == 1) {
                target = (BulletTextView) findCachedView(R.id.tvBarrage);
                target.setDegrees(360);
            }
        } else {
            target = (BulletTextView) findCachedView(R.id.tvBarrage);
            target.setDegrees(270);
        }

        Typeface iconfont;
        // Face codes 1 to 6 load fonts from assets; code 1 is tested outermost, with its branch
        // last. Each call creates a new Typeface from the asset file, and codes outside 1 to 6
        // keep the current font.
        value = settings != null ? settings.getFace() : null;
        if (value == null || value != 1) {
            value = settings != null ? settings.getFace() : null;
            if (value == null || value != 2) {
                value = settings != null ? settings.getFace() : null;
                if (value == null || value != 3) {
                    value = settings != null ? settings.getFace() : null;
                    if (value == null || value != 4) {
                        value = settings != null ? settings.getFace() : null;
                        if (value == null || value != 5) {
                            value = settings != null ? settings.getFace() : null;
                            if (value != null && value == 6) {
                                iconfont = Typeface.createFromAsset(this.getAssets(), "STCAIYUN.TTF");
                                target = (BulletTextView) findCachedView(R.id.tvBarrage);
                                if (target != null) {
                                    target.settype(iconfont);
                                }
                            }
                        } else {
                            iconfont = Typeface.createFromAsset(this.getAssets(), "fzcyt.ttf");
                            target = (BulletTextView) findCachedView(R.id.tvBarrage);
                            if (target != null) {
                                target.settype(iconfont);
                            }
                        }
                    } else {
                        iconfont = Typeface.createFromAsset(this.getAssets(), "SIMYOU.TTF");
                        target = (BulletTextView) findCachedView(R.id.tvBarrage);
                        if (target != null) {
                            target.settype(iconfont);
                        }
                    }
                } else {
                    iconfont = Typeface.createFromAsset(this.getAssets(), "FZSTK.TTF");
                    target = (BulletTextView) findCachedView(R.id.tvBarrage);
                    if (target != null) {
                        target.settype(iconfont);
                    }
                }
            } else {
                iconfont = Typeface.createFromAsset(this.getAssets(), "STZHONGS.TTF");
                target = (BulletTextView) findCachedView(R.id.tvBarrage);
                if (target != null) {
                    target.settype(iconfont);
                }
            }
        } else {
            iconfont = Typeface.createFromAsset(this.getAssets(), "Gabriola.ttf");
            target = (BulletTextView) findCachedView(R.id.tvBarrage);
            if (target != null) {
                target.settype(iconfont);
            }
        }

        // text types 1 and 3 both draw a shadow, in black or in the accent color
        ArrayList<Integer> types;
        // Both flags are read from the same list. For example, with types [1, 3] the shadow is on
        // and its color is first set to black and then replaced by the accent color.
        boolean blackShadow = settings != null && (types = settings.getTexttype()) != null && types.contains(1);
        boolean vip = settings != null && (types = settings.getTexttype()) != null && types.contains(3);
        ((BulletTextView) findCachedView(R.id.tvBarrage)).setIsyy(blackShadow || vip);
        // A black shadow is applied first so that the accent shadow below can override it when
        // both are selected.
        if (blackShadow) {
            ((BulletTextView) findCachedView(R.id.tvBarrage)).setTextyyColor(Color.BLACK);
        }

        if (vip) {
            ((BulletTextView) findCachedView(R.id.tvBarrage)).setTextyyColor(ContextCompat.getColor(this, R.color.c3dc));
        }

        ((BulletTextView) findCachedView(R.id.tvBarrage)).setIsmb(settings != null && (types = settings.getTexttype()) != null && types.contains(4));
        // When skipMbColor is set, this call leaves the mask color unchanged and clears the flag,
        // so only one apply is skipped. Every later apply sets the mask color to white again.
        ArrayList<Integer> mbTypes;
        if (settings != null && (mbTypes = settings.getTexttype()) != null && mbTypes.contains(4)) {
            if (skipMbColor) {
                skipMbColor = false;
            } else {
                ((BulletTextView) findCachedView(R.id.tvBarrage)).setTextmbColor(Color.WHITE);
            }
        }

        // text type 2 forces full screen brightness
        setBrightness(settings != null && (types = settings.getTexttype()) != null && types.contains(2) ? 255 : this.getSystemBrightness());
        // Each call can set a new duration for the pass, which the speed listener may just have
        // changed.
        if (animator != null) {
            animator.setDuration(settings != null ? settings.getDuration() : 2000L);
        }

        if (animator != null) {
            // Reads the text width after the text, size and font have all been applied. For
            // example, with a 1920 px height, 1080 px width and 600 px of text, the range is 1920
            // to -1680.
            animator.setFloatValues(1.0F * getResources().getDisplayMetrics().heightPixels, -((BulletTextView) findCachedView(R.id.tvBarrage)).getTextWidth() - 1.0F * getResources().getDisplayMetrics().widthPixels);
        }

        // The animation runs again on every settings change, using the new range and duration.
        if (animator != null) {
            animator.start();
        }
    }


    /**
     * Controls the top bar and footer, which are always shown or hidden together, with the
     * footer's visibility deciding which way they flip. When locked they are hidden. When
     * unlocked, the unlock icon is hidden and the two bars flip.
     */
    private final void updateBars() {
        QMUIRelativeLayout foot;
        if (locksOn) {
            foot = (QMUIRelativeLayout) findCachedView(R.id.foot);
        } else {
            ImageView ivLocks = (ImageView) findCachedView(R.id.ivLocks);
            ivLocks.setVisibility(View.GONE);
            foot = (QMUIRelativeLayout) findCachedView(R.id.foot);
            // A hidden footer means the bars are currently off, so both are shown and the method
            // returns early. Otherwise control falls through to the shared hide code below.
            if (foot.getVisibility() != View.VISIBLE) {
                foot.setVisibility(View.VISIBLE);
                QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedView(R.id.topbar);
                topbar.setVisibility(View.VISIBLE);
                return;
            }
        }

        // This is reached when the screen is locked or the footer was visible, and in both cases
        // the footer and top bar are hidden.
        foot.setVisibility(View.GONE);
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedView(R.id.topbar);
        topbar.setVisibility(View.GONE);
    }

    /**
     * Tells the base activity which layout to use; the ids looked up through findCachedView come
     * from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dam;
    }

    /**
     * Setup runs in a fixed order. The lock listeners come first, then startScroll creates the
     * animator, and only then are the text watcher and settings listeners added, since both touch
     * the animator. The ads come last.
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });
        // Hides the status bar so the banner can use the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.bindViewListeners();
        this.startScroll();
        this.bindTextWatcher();
        this.bindSettingListeners();
        // The banner ad goes into the adContainer frame from this layout; both ad methods come
        // from AdBaseActivity.
        showAd();
        showBannerAd((FrameLayout) findCachedView(R.id.adContainer));
    }

    /**
     * Created on the first lookup and never cleared. Cached views are only valid while the layout
     * from getLayoutId stays in place.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * When true, the next applySettings with the mask on leaves the mask color unchanged and
     * clears this flag. Nothing in this activity sets it to true.
     */
    private boolean skipMbColor;

    /**
     * Returns the view for an id, calling findViewById only on a miss and then storing the result.
     * For example, the first call for R.id.tvBarrage searches the view tree, and every later call
     * returns the stored view.
     */
    public View findCachedView(int id) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View cached = viewCache.get(id);
        // A stored null is treated the same as a missing entry, so an id that is not in the layout
        // is searched for again on every call.
        if (cached == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * Cancelling stops the endless repeat, which otherwise keeps sending frames to the banner
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }

    }

    /**
     * Back first closes the settings panel if it is open, and only when it is already hidden does
     * it fall through to the base class.
     */
    @Override
    protected void doOnBackPressed() {
        NestedScrollView nsvSetting = (NestedScrollView) findCachedView(R.id.nsv_setting);
        if (nsvSetting.getVisibility() == View.VISIBLE) {
            nsvSetting.setVisibility(View.GONE);
            // Scrolling back to the top means the panel opens at its first option the next time
            // the settings icon is tapped.
            nsvSetting.scrollTo(0, 0);
        } else {
            super.doOnBackPressed();
        }

    }
}
