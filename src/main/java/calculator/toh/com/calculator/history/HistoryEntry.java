/*
 * Plain holder for one history record, with time, expression and result strings. HistoryDbHelper
 * maps these to the time, c_expression and c_result columns.
 */
package calculator.toh.com.calculator.history;

public class HistoryEntry {
    private String time;
    private String expression;
    private String result;

    public HistoryEntry(String time, String expression, String result) {
        this.time = time;
        this.expression = expression;
        this.result = result;
    }

    /**
     * The fields stay null until set; loadAll builds entries this way and then calls each setter.
     */
    public HistoryEntry() {}

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
