/*
 * Runs a calculator screen that holds the expression as a row of OperatorSign views in
 * expressionLayout, with one animated cursor view among them marking where the next token goes.
 * Key handlers insert tokens before the cursor, move the cursor, or delete the token to its left.
 * Pressing equals joins the token texts, rewrites display symbols into mXparser syntax and
 * evaluates with the angle unit read from PrefStore. It then shows the result, stores it in
 * history and detaches the cursor. While the cursor is detached, a digit or function key starts a
 * fresh expression, whereas an operator key rebuilds the row from lastResultText and continues
 * from it. An expression passed in the intent extras is rebuilt into tokens at start-up, and the
 * popup menu opens the angle-unit dialog, the converter or the history screen.
 */
package calculator.toh.com.calculator.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import calculator.toh.com.calculator.HistoryDbHelper;
import calculator.toh.com.calculator.customview.OperatorSign;
import calculator.toh.com.calculator.history.HistoryEntry;
import calculator.toh.com.calculator.util.AppUtils;
import calculator.toh.com.calculator.util.PrefStore;
import calculator.toh.com.calculator.util.ProUpgrader;

import com.apple.math.calculator.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.screen.setup.ScreenSetup;
import com.tohsoft.lib.f;

import java.util.ArrayList;

import org.mariuszgromada.math.mxparser.Expression;
import org.mariuszgromada.math.mxparser.Function;
import org.mariuszgromada.math.mxparser.mXparser;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the OperatorSign tokens in display order plus cursorView; the cursor's child index is
     * the insertion point for every key handler.
     */
    private LinearLayout expressionLayout;
    /**
     * Raw value of the last evaluation; NaN marks an expression the parser could not evaluate.
     */
    private double lastResult;
    private TextView resultText;
    private TextView clearAllButton, signToggleButton;
    private TextView number7Button, number8Button, number9Button;
    private TextView number4Button, number5Button, number6Button;
    private TextView number1Button, number2Button, number3Button;
    private TextView signDivide, signMultiply, signMinus, signPlus;
    private TextView piSign;
    private TextView number0Button, signDot, percentButton;
    private TextView calculateButton;
    private ImageView moreButton, deleteButton;
    private ImageView moreSciButton, deleteSciButton;
    private TextView clearAllSciButton;
    private TextView calculateSciButton;
    private TextView squareRootButton, cubeRootButton;
    private TextView absButton, lgButton,
            cosButton, sinButton, memoryAddButton;
    private TextView tgButton, lnButton, eButton, logButton;

    private TextView powerButton, squareButton, leftBracketButton, rightBracketButton;
    private TextView angleUnitText;
    /**
     * Attached to expressionLayout while an expression is being edited, and removed after each
     * evaluation; hasCursor() reports which state applies.
     */
    private ImageView cursorView;
    private TextView saveDataText;
    private FrameLayout savedDataFrame;
    private LinearLayout numberLayout, scientificLayout;
    private ImageView menuButton;
    /**
     * Each successful evaluation is inserted here together with its expression text.
     */
    private HistoryDbHelper historyStore;
    private HorizontalScrollView expressionScroll;
    /**
     * Formatted text of the last successful result; empty after clear-all, and it makes an
     * operator key with no cursor position do nothing.
     */
    private String lastResultText = "";
    private ImageView proImage;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Called before setContentView so its screen settings apply before the layout is inflated.
        ScreenSetup.apply(this);
        setContentView(R.layout.activity_main);
        // Top padding keeps content below the status bar (plus 10 px) and bottom padding clears
        // the navigation bar.
        findViewById(R.id.main_view).setPadding(0,AppUtils.getStatusBarHeight(this) + 10,0,AppUtils.getNavigationBarHeight(this));
        initViews();
        historyStore = new HistoryDbHelper(this);
        // Any exception thrown while setting up the interstitial ad is only printed, so the
        // calculator still starts.
        try {
            f.a(this, 1, "feedback@mail.example", getString(R.string.app_name));
            InterstitialAd mInterstitialAd = new InterstitialAd(MainActivity.this);
            mInterstitialAd.setAdUnitId(getString(R.string.calculator_full));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every key, then wires each group of keys to a handler that edits the token row
     * around cursorView; also restores an expression from the intent and keeps the scroll view
     * following the cursor.
     */
    private void initViews() {
        expressionLayout = findViewById(R.id.expression_layout);
        expressionScroll = findViewById(R.id.scroll_expression);
        resultText = findViewById(R.id.tv_result);
        // Selecting the result view lets a single-line marquee scroll a long result, if the layout
        // enables one.
        resultText.setSelected(true);
        clearAllButton = findViewById(R.id.btn_clear_all);
        signToggleButton = findViewById(R.id.btn_positive_negative);
        deleteButton = findViewById(R.id.btn_del_left);
        moreButton = findViewById(R.id.btn_more_operation);

        number7Button = findViewById(R.id.number_7);
        number8Button = findViewById(R.id.number_8);
        number9Button = findViewById(R.id.number_9);

        number4Button = findViewById(R.id.number_4);
        number5Button = findViewById(R.id.number_5);
        number6Button = findViewById(R.id.number_6);

        number1Button = findViewById(R.id.number_1);
        number2Button = findViewById(R.id.number_2);
        number3Button = findViewById(R.id.number_3);

        number0Button = findViewById(R.id.number_0);
        signDot = findViewById(R.id.btn_dot);
        percentButton = findViewById(R.id.btn_percent);

        signDivide = findViewById(R.id.opr_devide);
        signMultiply = findViewById(R.id.opr_multiply);
        signMinus = findViewById(R.id.opr_subtraction);
        signPlus = findViewById(R.id.opr_sum);
        calculateButton = findViewById(R.id.btn_calculate);
        // The divide key's label is set in code; normalizeExpression later maps this same
        // character to "/".
        signDivide.setText("\u00f7");
        clearAllSciButton = findViewById(R.id.btn_clear_all_sci);
        absButton = findViewById(R.id.abs);
        deleteSciButton = findViewById(R.id.btn_del_left_sci);
        moreSciButton = findViewById(R.id.btn_more_sci);
        lgButton = findViewById(R.id.btn_lg);
        logButton = findViewById(R.id.btn_log);
        cosButton = findViewById(R.id.btn_cos);
        sinButton = findViewById(R.id.btn_sin);
        memoryAddButton = findViewById(R.id.memory_add);

        tgButton = findViewById(R.id.btn_tg);
        lnButton = findViewById(R.id.btn_ln);
        powerButton = findViewById(R.id.btn_power);
        squareButton = findViewById(R.id.square);
        leftBracketButton = findViewById(R.id.btn_bracket_left);
        rightBracketButton = findViewById(R.id.btn_bracket_right);
        eButton = findViewById(R.id.e_char);
        calculateSciButton = findViewById(R.id.btn_calculate_sci);
        squareRootButton = findViewById(R.id.square_root);
        cubeRootButton = findViewById(R.id.cube_root);
        piSign = findViewById(R.id.pi_sign);
        saveDataText = findViewById(R.id.save_data);
        savedDataFrame = findViewById(R.id.fr_saved_data);
        numberLayout = findViewById(R.id.layout_number);
        scientificLayout = findViewById(R.id.layout_scienfic);
        menuButton = findViewById(R.id.menu);
        angleUnitText = findViewById(R.id.curren_angle_unit);
        proImage = findViewById(R.id.img_pro);
        // The pi and square labels are set here, and normalizeExpression and parseExpressionSigns
        // match the exact text of the pi label.
        piSign.setText("\uD835\uDF45");
        squareButton.setText("\uD835\uDCCD\u00b2");

        // The cursor is an ordinary child of expressionLayout, so every index lookup must allow
        // for its own slot among the tokens.
        cursorView = new ImageView(MainActivity.this);
        cursorView.setImageResource(R.drawable.ic_more_vert_black_24dp);
        cursorView.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int)getResources().getDimension(com.intuit.sdp.R.dimen._28sdp));
        cursorView.setLayoutParams(p);
        // animated cursor image
        Glide.with(this).asGif().load(R.raw.cursor).into(cursorView);

        expressionLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Index 0 puts the cursor before any token, which is where an empty expression starts.
        expressionLayout.addView(cursorView, 0);

        // Tapping the row's empty space moves the cursor to the end. If it is attached,
        // childCount-1 becomes the last slot once it is removed, e.g. 4 tokens + cursor gives
        // 5-1=4, the end of 4 tokens.
        expressionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A detached cursor is not counted, so childCount is already the index just past
                // the last token.
                if (expressionLayout.indexOfChild(cursorView) == -1) {
                    moveCursorTo(expressionLayout.getChildCount());
                } else {
                    moveCursorTo(expressionLayout.getChildCount() - 1);
                }
            }
        });
        // Clears every token and puts the cursor back alone at index 0, and forgets the last
        // result so operator keys stop continuing from it.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expressionLayout.removeAllViews();
                expressionLayout.addView(cursorView, 0);
                lastResultText = "";
            }
        });

        // The scientific pad's clear key delegates to the number pad's, so both share one
        // behaviour.
        clearAllSciButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllButton.performClick();
            }
        });

        // The dot is grouped with the digits, so it is inserted as a plain one-character token in
        // the same way.
        TextView[] numberButtons = {
                number0Button,
                number1Button, number2Button, number3Button,
                number4Button,  number5Button,  number6Button,
                number7Button ,  number8Button,  number9Button,
                signDot
        };

        for (final TextView button : numberButtons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing cursor means the previous expression was evaluated, so typing a
                    // digit starts a fresh expression instead of extending the old one.
                    if (!hasCursor()) {
                        resetExpressionLayout();
                    }
                    final OperatorSign sign = new OperatorSign(MainActivity.this);
                    sign.setText(button.getText() + "");
                    // Inserting at the cursor's index places the token before the cursor, which
                    // shifts right by one and stays after the new token.
                    expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                    // moveCursorTo removes the cursor before re-adding it, so tapping a token puts
                    // the cursor after it when the cursor was to its left, and before it when it
                    // was to its right.
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(sign));
                        }
                    });
                }
            });

        }

        // Toggles a negation mark just before the cursor: removes it if one is already there,
        // otherwise inserts one; normalizeExpression turns the mark into "-".
        signToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when the cursor is at index 0 (index -1) or detached (index -2), so nothing
                // precedes it; a detached cursor is first reset to an empty row.
                if (expressionLayout.getChildAt(expressionLayout.indexOfChild(cursorView) - 1) == null) {
                    if (!hasCursor()) {
                        resetExpressionLayout();
                    }
                    final OperatorSign sign = new OperatorSign(MainActivity.this);
                    sign.setText("\u2011");
                    expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(sign));
                        }
                    });
                    return;
                }
                // Casts the neighbour to OperatorSign, which holds because every child other than
                // the cursor is created as an OperatorSign.
                if (((OperatorSign) expressionLayout.getChildAt(expressionLayout.indexOfChild(cursorView) - 1)).getText().equals("\u2011")) {
                    expressionLayout.removeViewAt(expressionLayout.indexOfChild(cursorView) - 1);
                } else {
                    final OperatorSign sign = new OperatorSign(MainActivity.this);
                    sign.setText("\u2011");
                    expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(sign));
                        }
                    });
                }
            }
        });
        // Deletes only the token directly left of the cursor; nothing happens when the cursor is
        // first (index 0) or detached (index -1).
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expressionLayout.indexOfChild(cursorView) > 0) {
                    expressionLayout.removeViewAt(expressionLayout.indexOfChild(cursorView) - 1);
                    moveCursorTo(expressionLayout.indexOfChild(cursorView));
                }
            }
        });

        // A long press clears the whole expression through the clear-all handler.
        deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clearAllButton.performClick();
                return false;
            }
        });
        // The scientific pad's delete key forwards both long and short presses to the number pad's
        // delete key.
        deleteSciButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteButton.performLongClick();
                return false;
            }
        });
        deleteSciButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteButton.performClick();
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored angle-unit index (default 1) is read before every evaluation, so a
                // choice made in the dialog applies from the next calculation. mXparser knows only
                // radians and degrees: Grad (2) evaluates in radians, through functions that scale
                // the argument by pi/200.
                int angleUnit = PrefStore.getInt(MainActivity.this, "key_trigoometric", 1);
                if (angleUnit == 1) {
                    mXparser.setDegreesMode();
                } else {
                    mXparser.setRadiansMode();
                }
                // Token texts are joined in order and the cursor is skipped, e.g. tokens
                // "1","2","+","3" give "12+3".
                String expression = buildExpressionString(expressionLayout);
                // An empty row shows 0 without calling the parser or writing history.
                if(expression.equals("")){
                    resultText.setText("0");
                }else{
                    Expression e = new Expression();
                    // The display form is kept in expression for history, and only the normalized
                    // copy goes to the parser.
                    String evaluated = normalizeExpression(expression);
                    Log.d("checkGenString", evaluated);
                    // Grad mode swaps sin, cos and tan for user functions that convert gradians to
                    // radians, e.g. gsin(100) = sin(100*pi/200) = sin(pi/2) = 1.
                    if (angleUnit == 2) {
                        evaluated = evaluated.replace("sin(", "gsin(").replace("cos(", "gcos(").replace("tan(", "gtan(");
                        e.addFunctions(new Function("gsin(x) = sin(x*pi/200)"), new Function("gcos(x) = cos(x*pi/200)"),
                                new Function("gtan(x) = tan(x*pi/200)"));
                    }
                    e.setExpressionString(evaluated);
                    // mXparser returns NaN rather than throwing when the string does not parse,
                    // which the next check relies on.
                    lastResult = e.calculate();
                    // Only a non-NaN result is shown, kept as lastResultText and saved to history;
                    // if the history insert throws, the result text is replaced by the error
                    // message.
                    if (!Double.isNaN(lastResult)) {
                        try {
                            resultText.setText(formatResult(lastResult));
                            lastResultText = formatResult(lastResult);
                            // The history row uses the current time in milliseconds as text, the
                            // unnormalized display expression, and the formatted result.
                            historyStore.insert(new HistoryEntry(System.currentTimeMillis() + "", expression,
                                    formatResult(lastResult)));
                        } catch (Exception z) {
                            resultText.setText("Syntax Error!");
                        }


                    }else{
                        resultText.setText("Syntax Error!");
                    }
                }
                // Detaching the cursor marks the expression as finished, which the digit, function
                // and operator handlers check through the cursor's index.
                expressionLayout.removeView(cursorView);
            }
        });
        // The scientific pad's equals key reuses the number pad's handler.
        calculateSciButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateButton.performClick();
            }
        });


        // These binary operators need a left operand, so they are handled apart from the digits.
        TextView[] operates = {
                signDivide,
                signMultiply,
                signMinus,
                signPlus,
                percentButton
        };
        for (final TextView button : operates) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A positive index means at least one token is left of the cursor; a cursor at
                    // index 0 or detached falls through to the last-result branch.
                    if(expressionLayout.indexOfChild(cursorView) > 0) {
                        final OperatorSign sign = new OperatorSign(MainActivity.this);
                        sign.setText(button.getText() + "");
                        expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                        sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                moveCursorTo(expressionLayout.indexOfChild(sign));
                            }
                        });
                    }
                    else{
                        // continue from the last result
                        Log.d("mTmpResult",  lastResultText + " mdam");
                        // With a stored result, e.g. "8", pressing + rebuilds the row as "8","+"
                        // followed by the cursor; with none, the press does nothing.
                        if(!lastResultText.equals("")){
                            expressionLayout.removeAllViews();
                            expressionLayout.addView(cursorView, 0);
                            insertTextAtCursor(lastResultText);
                            final OperatorSign sign = new OperatorSign(MainActivity.this);
                            sign.setText(button.getText() + "");
                            expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                            sign.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    moveCursorTo(expressionLayout.indexOfChild(sign));
                                }
                            });
                        }

                    }
                }
            });
        }
        // Each of these keys inserts the key label plus "(" and a separate ")" token, with the
        // cursor left between them.
        TextView[] operateFunctions = {
                absButton, lgButton, cosButton, sinButton, tgButton, cubeRootButton, lnButton, squareRootButton
        };
        for (final TextView button : operateFunctions) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasCursor()) {
                        resetExpressionLayout();
                    }
                    final OperatorSign sign = new OperatorSign(MainActivity.this);
                    // The key's label plus "(" forms one token, e.g. "sin(", which
                    // normalizeExpression and encodeFunctionNames match as a whole.
                    sign.setText(button.getText() + "(");
                    expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                    final OperatorSign secondSign = new OperatorSign(MainActivity.this);
                    secondSign.setText(")");
                    expressionLayout.addView(secondSign, expressionLayout.indexOfChild(cursorView));
                    // Before this call the row ends label(, ), cursor; removing the cursor leaves
                    // ")" at the same index, so re-adding it there puts it inside the brackets.
                    moveCursorTo(expressionLayout.indexOfChild(secondSign));
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(sign));
                        }
                    });
                    secondSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(secondSign));
                        }
                    });
                    // Toggles the keypad back to the number pad so the argument can be typed right
                    // away.
                    moreSciButton.performClick();
                }
            });
        }
        // Inserts the superscript-two token, which normalizeExpression rewrites as "^2".
        squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasCursor()) {
                    resetExpressionLayout();
                }
                final OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("\u00b2");
                expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveCursorTo(expressionLayout.indexOfChild(sign));
                    }
                });
                moreSciButton.performClick();
            }
        });
        // Inserts three tokens, "log(", "," and ")", and leaves the cursor before the comma so the
        // first argument is typed first.
        logButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasCursor()) {
                    resetExpressionLayout();
                }
                final OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText(logButton.getText() + "(");
                expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                final OperatorSign secondSign = new OperatorSign(MainActivity.this);
                secondSign.setText(",");
                expressionLayout.addView(secondSign, expressionLayout.indexOfChild(cursorView));
                final OperatorSign thirdSign = new OperatorSign(MainActivity.this);
                thirdSign.setText(")");
                expressionLayout.addView(thirdSign, expressionLayout.indexOfChild(cursorView));
                // The order was log(, ",", ")", cursor; after removal the comma keeps its index,
                // so the cursor lands between "log(" and ",".
                moveCursorTo(expressionLayout.indexOfChild(secondSign));
                thirdSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveCursorTo(expressionLayout.indexOfChild(thirdSign));
                    }
                });
                secondSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveCursorTo(expressionLayout.indexOfChild(secondSign));
                    }
                });
                sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveCursorTo(expressionLayout.indexOfChild(sign));
                    }
                });
                moreSciButton.performClick();
            }
        });
        // Power, pi, e and the brackets insert their label as a single token and do not add a
        // closing bracket.
        TextView[] operatorItems = {
                powerButton, piSign, eButton,
                rightBracketButton, leftBracketButton
        };
        for (final TextView button : operatorItems) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!hasCursor()) {
                        resetExpressionLayout();
                    }
                    final OperatorSign sign = new OperatorSign(MainActivity.this);
                    sign.setText(button.getText() + "");
                    expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            moveCursorTo(expressionLayout.indexOfChild(sign));
                        }
                    });
                    // Switches back to the number pad, as the function keys do through
                    // moreSciButton.
                    moreButton.performClick();
                }
            });
        }

        // The angle-unit label opens the same dialog as the menu's unit entry.
        angleUnitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAngleUnitDialog();
            }
        });
        // Shows the stored unit as soon as the screen opens, before the user chooses one.
        updateAngleUnitText();
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMainMenu(menuButton);
            }
        });


        // Swaps visibility between the number pad and the scientific pad, so exactly one of them
        // is shown after each press.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numberLayout.getVisibility() == View.VISIBLE) {
                    numberLayout.setVisibility(View.GONE);
                    scientificLayout.setVisibility(View.VISIBLE);
                } else {
                    numberLayout.setVisibility(View.VISIBLE);
                    scientificLayout.setVisibility(View.GONE);
                }

            }
        });
        // The scientific pad's more key runs the same toggle.
        moreSciButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreButton.performClick();
            }
        });
        // Copies the displayed result into the saved-value slot, skipping "0", empty text and the
        // error message, and shows the slot.
        memoryAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String resString = resultText.getText().toString();
                if (!resString.equals("0") && !resString.equals("") && !resString.equals("Syntax Error!")) {
                    saveDataText.setText(resString);
                    savedDataFrame.setVisibility(View.VISIBLE);
                }


            }
        });
        // Tapping the saved value opens a menu to paste it into the expression or to clear it.
        savedDataFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSavedDataMenu(savedDataFrame);
            }
        });
        // An expression passed by another screen under key_expression is rebuilt into tokens, and
        // key_result is shown as the result.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("key_expression") != null) {
                String mExpression = getIntent().getExtras().getString("key_expression");
                String mResult = getIntent().getExtras().getString("key_result");
                // The text is first collapsed to one letter per function so each function name is
                // restored as a single token rather than a token per character.
                ArrayList<OperatorSign> parsedExpression = parseExpressionSigns(encodeFunctionNames(mExpression));
                addSignsAtCursor(parsedExpression);
                resultText.setText(mResult);
            }
        }

        // After every layout pass the scroll view moves to the cursor's position, so the insertion
        // point stays visible as tokens are added.
        expressionLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                expressionScroll.scrollTo((int) cursorView.getX(), (int) cursorView.getY());
            }
        });
        // The upgrade image is hidden here; its click handler opens the upgrade dialog only while
        // the image is visible.
        proImage.setVisibility(View.GONE);
        proImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProUpgrader.showProDialog(MainActivity.this);
            }
        });

    }
    /**
     * Rewrites display symbols into mXparser syntax by plain string replacement in this fixed
     * order. For example, with the negation mark before 3, "5-‑3" first becomes "5--3" and then
     * "5+3". lg( becomes the two-argument log(10, and the cube-root sign followed by ( becomes
     * root(3,.
     */
    private String normalizeExpression(String expression){
        return expression.replace("\u00F7","/")
                .replace("\u00D7","*")
                .replace("\u2012","-")
                .replace(" ","")
                .replace("\u2011","-")
                .replace("\u00b2","^2")
                .replace("\u221A","sqrt")
                .replace("\u212f","e")
                .replace("\uD835\uDF45","pi")
                .replace("lg(","log(10,")
                .replace("\u221b(","root(3,")
                .replace("--","+")
                .replace("+-","-");
    }
    /**
     * Builds the raw expression from only the OperatorSign children in order, so the cursor image
     * adds nothing to the text.
     */
    private String buildExpressionString(LinearLayout layout) {
        String ret = "";
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof OperatorSign) {
                ret += ((OperatorSign) layout.getChildAt(i)).getText();
            }
        }
        return ret;
    }

    /**
     * Removing before adding is needed because a view can have only one parent. Any index taken
     * before the removal shifts by one when the cursor sat to its left.
     */
    private void moveCursorTo(int index) {
        expressionLayout.removeView(cursorView);
        expressionLayout.addView(cursorView, index);
    }

    /**
     * Splits text into one token per character, each inserted before the cursor, e.g. "-2.5" gives
     * four tokens; each token gets the same tap-to-move-cursor handler as typed tokens.
     */
    private void insertTextAtCursor(String text) {
        for (int i = 0; i < text.length(); i++) {
            final OperatorSign sign = new OperatorSign(MainActivity.this);
            sign.setText(text.charAt(i) + "");
            expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
            sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveCursorTo(expressionLayout.indexOfChild(sign));
                }
            });
        }
    }

    /**
     * Menu entries open the angle-unit dialog, the converter screen or the history screen; the
     * last two use the same enter and exit animations.
     */
    private void showMainMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem mItem) {
                if (mItem.getItemId() == R.id.action_setting_unit) {
                    showAngleUnitDialog();
                } else if (mItem.getItemId() == R.id.action_open_converter) {
                    Intent intent = new Intent(MainActivity.this, ConvertToolActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                } else if (mItem.getItemId() == R.id.show_history) {
                    Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * dialog select angle unit for sin,cos,tan
     */
    private void showAngleUnitDialog() {
        // The stored index doubles as the preselected item, so 0, 1 and 2 must stay in step with
        // the Rad, Deg and Grad items and with the checks in the equals handler.
        int mPreSelectIdx = PrefStore.getInt(MainActivity.this, "key_trigoometric", 1);
        new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.this)
                .title(getString(R.string.trigonometric_unit))
                .items(new String[]{"Rad", "Deg", "Grad"})
                .itemsCallbackSingleChoice(mPreSelectIdx, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Stores the chosen index under the key that the equals handler reads, so
                        // the change applies to the next evaluation.
                        PrefStore.putInt(MainActivity.this, "key_trigoometric", which);
                        updateAngleUnitText();
                        return true;
                    }
                })
                .positiveText(getString(android.R.string.ok))
                .negativeText(getString(android.R.string.cancel))
                .show();
    }

    /**
     * Maps the stored index to its label; any value other than 0 or 1 is shown as Grad.
     */
    private void updateAngleUnitText() {
        int mCurIdx = PrefStore.getInt(MainActivity.this, "key_trigoometric", 1);
        if (mCurIdx == 0) {
            angleUnitText.setText("Rad");
        } else if (mCurIdx == 1) {
            angleUnitText.setText("Deg");
        } else {
            angleUnitText.setText("Grad");
        }
    }

    /**
     * Removes a trailing ".0" from the double's text, e.g. 3.0 gives "3", while 2.5 stays "2.5".
     */
    private String formatResult(double result) {
        String mRes = result + "";
        if (mRes.endsWith(".0")){
            mRes = mRes.replace(".0", "");
        }
        return mRes;
    }

    /**
     * True while the cursor is attached to expressionLayout, which is false right after an
     * evaluation.
     */
    private boolean hasCursor() {
        return expressionLayout.indexOfChild(cursorView) >= 0;
    }

    /**
     * Leaves only the cursor in the row, which starts a new empty expression.
     */
    private void resetExpressionLayout() {
        expressionLayout.removeAllViews();
        expressionLayout.addView(cursorView, 0);
    }

    /**
     * The saved-value menu either clears and hides the slot, or pastes the saved text at the
     * cursor, starting a new expression first when the cursor is detached.
     */
    private void showSavedDataMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
        popupMenu.getMenuInflater().inflate(R.menu.saved_data_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.clear) {
                    saveDataText.setText("");
                    savedDataFrame.setVisibility(View.INVISIBLE);
                } else if (menuItem.getItemId() == R.id.paste) {
                    if (expressionLayout.indexOfChild(cursorView) == -1) {
                        resetExpressionLayout();
                        insertTextAtCursor(saveDataText.getText().toString());
                    } else {
                        insertTextAtCursor(saveDataText.getText().toString());
                    }
                }
                return true;
            }
        });
        popupMenu.show();
    }

    // Replaces each multi-character function token by a single character so it becomes one sign when parsed
    private String encodeFunctionNames(String expression) {
        // Each function token becomes one letter, e.g. "sin(30)" becomes "h30)", which
        // parseExpressionSigns turns back into "sin(", "3", "0" and ")".
        return expression.replace("abs(", "v").replace("lg(", "b").replace("log(", "m")
                .replace("cos(", "f").replace("sin(", "h").replace("tan(", "k")
                .replace("ln(", "q").replace("\uD835\uDF45","w");


    }

    /**
     * Inverts encodeFunctionNames: each code letter becomes its function token, the pi code
     * becomes the pi label, and every other character becomes a one-character token.
     */
    private ArrayList<OperatorSign> parseExpressionSigns(String expression) {
        ArrayList<OperatorSign> parsedExpression = new ArrayList<>();
        for (int i = 0; i < expression.length(); i++) {
            if (Character.toString(expression.charAt(i)).equals("v")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("abs(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("b")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("lg(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("m")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("log(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("f")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("cos(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("h")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("sin(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("k")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("tan(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("q")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("ln(");
                parsedExpression.add(sign);
            } else if (Character.toString(expression.charAt(i)).equals("w")) {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText("\uD835\uDF45");
                parsedExpression.add(sign);
            } else {
                OperatorSign sign = new OperatorSign(MainActivity.this);
                sign.setText(Character.toString(expression.charAt(i)));
                parsedExpression.add(sign);
            }
        }
        return parsedExpression;
    }

    /**
     * Inserts each prebuilt token just before the cursor, so their order is kept, and gives each
     * one the usual tap-to-move-cursor handler.
     */
    private void addSignsAtCursor(ArrayList<OperatorSign> signs) {
        for (int i = 0; i < signs.size(); i++) {
            final OperatorSign sign = signs.get(i);
            expressionLayout.addView(sign, expressionLayout.indexOfChild(cursorView));
            sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveCursorTo(expressionLayout.indexOfChild(sign));
                }
            });
        }
    }



}
