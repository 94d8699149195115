/*
 * Turns a decimal amount held in a report variable into capital Chinese numerals, then into a
 * share-count wording that ends in 股 or 股整. For each detail row, afterDetailEval reads TRANAM,
 * uses "0" when it is null or blank, and stores the result of changeToBig in BIGTRANAM.
 * changeToBig rounds the amount to 分 and builds the numeral text one place at a time, starting
 * from the lowest digit. It then hands that text to changeToEq, which drops 角 and 分, turns 元 into
 * 点 and picks the suffix. Both helpers are static and use no fields.
 */
import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

public class Money extends JRDefaultScriptlet {

    /**
     * Rewrites capital-numeral money text as a share count: 角 and 分 markers vanish, 元 becomes the
     * point 点, and the text ends in 股 when a point remains or 股整 when none does. For example,
     * "壹元伍角" becomes "壹点伍股" and "壹佰元整" becomes "壹佰股整".
     */
    public static String changeToEq(String value) {
        //判断是否为零
        if (value == null || value.equals("零")) {
            return "零股";
        }
        // Text with no 元 comes from an amount under one unit, so it gets a 零点 prefix, or 零点零
        // when it has 分 but no 角. For example, "伍角整" ends as "零点伍股" and "伍分" as "零点零伍股".
        if (value.indexOf("元") < 0) {
            value = (value.indexOf("角") < 0 && value.indexOf("分") > 0 ? "零点零" : "零点") + value;
        }
        if (value.indexOf("分") > 0) {
            value = value.replaceAll("分", "");
        }
        if (value.indexOf("角") > 0) {
            value = value.replaceAll("角", "");
        }
        if (value.indexOf("元") > 0) {
            value = value.replaceAll("元", "点");
        }
        if (value.indexOf("整") > 0) {
            value = value.replaceAll("整", "");
        }
        //判断最后有无点
        if (value.indexOf("点") == value.length() - 1) {
            value = value.replaceAll("点", "");
        }

        if (value.indexOf("点") >= 0) {
            value = value + "股";
        } else {
            value = value + "股整";
        }
        return value;
    }

    /**
     * Spells a decimal string in capital numerals, one digit per place from 分 up to 仟亿, then
     * passes the result to changeToEq, with 负 in front of a negative amount. Blank input gives
     * "零". Unparsable or over-long input gives a message text, and any failure inside the place
     * rules gives "".
     */
    public static String changeToBig(String value) {
        //判断是否为空
        if (value == null || "".equals(value.trim())) {
            return "零";
        }

        double d = 0;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
            return "数据" + value + "非法！";
        }

        // Appending a point lets indexOf find one even in an integer string, so dot counts the
        // characters before the decimal point, sign included. Twelve of them give at most 14
        // places in 分, which is exactly what the unit table covers, up to 仟亿.
        String strCheck = value + ".";
        int dot = strCheck.indexOf(".");
        if (dot > 12) {
            return "数据" + value + "过大，无法处理！";
        }
        try {
            //转换为分为单位的整型字符串
            long intFen;
            String strFen = "";
            String strBig = "";
            String strDW = "";
            String strNum = "";

            int i = 0;
            // The amount in 分, rounded and without its sign; for example, "100.5" gives "10050".
            // Digits are taken from the right, and i is the place of the current digit.
            intFen = Math.round(d * 100);
            strFen = String.valueOf(Math.abs(intFen));

            // Each pass takes the last digit of strFen, chooses its unit from its place and its
            // numeral from its value, and adds them in front of strBig.
            while (strFen.length() != 0) {
                i++;
                //按位数获取单位

                switch (i) {
                    case 1:
                        strDW = "分";//分
                        break;
                    case 2:
                        strDW = "角";//角
                        break;
                    case 3:
                        strDW = "元";//元
                        break;
                    case 4:
                        strDW = "拾";//拾
                        break;
                    case 5:
                        strDW = "佰";//佰
                        break;
                    case 6:
                        strDW = "仟";//仟
                        break;
                    case 7:
                        strDW = "万";//万
                        break;
                    case 8:
                        strDW = "拾";//拾 
                        break;
                    case 9:
                        strDW = "佰";//佰
                        break;
                    case 10:
                        strDW = "仟";//仟
                        break;
                    case 11:
                        strDW = "亿";//亿
                        break;
                    case 12:
                        strDW = "拾";//拾
                        break;
                    case 13:
                        strDW = "佰";//佰
                        break;
                    case 14:
                        strDW = "仟";//仟
                        break;

                    default:
                        break;

                }

                //获取数字大写
                switch (strFen.charAt(strFen.length() - 1)) {
                    case '0':
                        strNum = "零";
                        break;
                    case '1':
                        strNum = "壹";
                        break;
                    case '2':
                        strNum = "贰";
                        break;
                    case '3':
                        strNum = "叁";
                        break;
                    case '4':
                        strNum = "肆";
                        break;
                    case '5':
                        strNum = "伍";
                        break;
                    case '6':
                        strNum = "陆";
                        break;
                    case '7':
                        strNum = "柒";
                        break;
                    case '8':
                        strNum = "捌";
                        break;
                    case '9':
                        strNum = "玖";
                        break;
                    default:
                        break;
                }

                // strNow keeps the text built so far so the zero rules can test its first
                // characters. A leading 零 means a zero is already marked, and a leading 元, 万 or 亿
                // means no 零 should follow that unit.
                String strNow = strBig;

                // A zero 分 ends the text with 整, and a zero 角 then adds 零 only if 分 is nonzero. So
                // "5.05" gives "伍元零伍分", while "5.00" gives "伍元整".
                if (i == 1 && strFen.charAt(strFen.length() - 1) == '0') {
                    strBig = "整";
                } else if (i == 2 && strFen.charAt(strFen.length() - 1) == '0') {
                    if (!strBig.equals("整")) {
                        strBig = "零" + strBig;
                    }
                } else if (i == 3 && strFen.charAt(strFen.length() - 1) == '0') {
                    // The section units 元 and 万 are written even when their digit is zero. For
                    // 100000, places 1 to 7 build "万元整", and place 8 turns it into "壹拾万元整".
                    strBig = "元" + strBig;
                } else if (i < 7 && i > 3 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) != '零' && strNow.charAt(0) != '元') {
                    // Within a section, zero digits collapse to a single 零. For 1005 (100500 分),
                    // place 4 gives "零伍元整", place 5 adds nothing and place 6 gives "壹仟零伍元整".
                    strBig = "零" + strBig;
                } else if (i < 7 && i > 3 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '零') {
                    //前面已是零，不再补
                } else if (i < 7 && i > 3 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '元') {
                    //前面已是单位，不再补零
                } else if (i == 7 && strFen.charAt(strFen.length() - 1) == '0') {
                    strBig = "万" + strBig;
                } else if (i < 11 && i > 7 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) != '零' && strNow.charAt(0) != '万') {
                    strBig = "零" + strBig;
                } else if (i < 11 && i > 7 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '万') {
                    //前面已是单位，不再补零
                } else if (i < 11 && i > 7 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '零') {
                    //前面已是零，不再补
                } else if (i < 11 && i > 8 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '万' && strNow.charAt(2) == '仟') {
                    strBig = strNum + strDW + "万零" + strBig.substring(1, strBig.length());
                } else if (i == 11) {
                    if (strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '万' && strNow.charAt(2) == '仟') {
                        strBig = "亿零" + strBig.substring(1, strBig.length());
                    } else if (strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '万' && strNow.charAt(2) != '仟') {
                        strBig = "亿" + strBig.substring(1, strBig.length());
                    } else if (strNow.charAt(0) == '万' && strNow.charAt(2) == '仟') {
                        strBig = strNum + strDW + "零" + strBig.substring(1, strBig.length());
                    } else if (strNow.charAt(0) == '万' && strNow.charAt(2) != '仟') {
                        strBig = strNum + strDW + strBig.substring(1, strBig.length());
                    } else {
                        strBig = strNum + strDW + strBig;
                    }
                } else if (i < 15 && i > 11 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) != '零' && strNow.charAt(0) != '亿') {
                    strBig = "零" + strBig;
                } else if (i < 15 && i > 11 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '亿') {
                    //前面已是单位，不再补零
                } else if (i < 15 && i > 11 && strFen.charAt(strFen.length() - 1) == '0' && strNow.charAt(0) == '零') {
                    //前面已是零，不再补
                } else if (i < 15 && i > 11 && strFen.charAt(strFen.length() - 1) != '0' && strNow.charAt(0) == '零' && strNow.charAt(1) == '亿' && strNow.charAt(3) != '仟') {
                    strBig = strNum + strDW + strBig.substring(1, strBig.length());
                } else if (i < 15 && i > 11 && strFen.charAt(strFen.length() - 1) != '0' && strNow.charAt(0) == '零' && strNow.charAt(1) == '亿' && strNow.charAt(3) == '仟') {
                    strBig = strNum + strDW + "亿零" + strBig.substring(2, strBig.length());
                } else {
                    strBig = strNum + strDW + strBig;
                }

                // Dropping the digit just used moves up one place. The loop ends when every digit
                // of the 分 amount has been read.
                strFen = strFen.substring(0, strFen.length() - 1);
            }
            // The sign comes from intFen, because strFen holds only the absolute value.
            strBig = (intFen < 0 ? "负" : "") + changeToEq(strBig);
            return strBig;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * This hook, afterGroupInit and afterPageInit only pass the event on to JRDefaultScriptlet.
     */
    public void afterColumnInit() throws JRScriptletException {

        super.afterColumnInit();
    }

    @Override
    public void afterDetailEval() throws JRScriptletException {
        //变量：发起金额
        String TRANAM = (String) this.getVariableValue("TRANAM");
        TRANAM = TRANAM == null || TRANAM.trim().equals("") ? "0" : TRANAM;

        //发起金额_大写_动态
        String BIGTRANAM = changeToBig(TRANAM);
        this.setVariableValue("BIGTRANAM", BIGTRANAM);
        super.afterDetailEval();
    }

    @Override
    public void afterGroupInit(String groupName) throws JRScriptletException {

        super.afterGroupInit(groupName);
    }

    @Override
    public void afterPageInit() throws JRScriptletException {

        super.afterPageInit();
    }

    /**
     * This hook and the ones after it have empty bodies and do not call the superclass.
     */
    public void afterReportInit() throws JRScriptletException {

    }

    @Override
    public void beforeColumnInit() throws JRScriptletException {

    }

    public void beforeDetailEval() throws JRScriptletException {

    }

    public void beforeGroupInit(String groupName) throws JRScriptletException {

    }

    public void beforePageInit() throws JRScriptletException {

    }

    public void beforeReportInit() throws JRScriptletException {

    }
}
