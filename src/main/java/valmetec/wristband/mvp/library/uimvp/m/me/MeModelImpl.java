/*
 * Fills the profile screen through MeListener from two sources: goals and profile details kept in
 * SharedPreferencesUtils, and history totals computed from every stored wristband record. The goal
 * methods format the number with NumberUtils and append a unit. getSql walks the records once to
 * pick a start date and sum step values, then converts the sum to a distance.
 */
package valmetec.wristband.mvp.library.uimvp.m.me;

import android.content.Context;

import java.util.List;

import yuan.blekit.library.utils.DateUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;
import yuan.blekit.library.utils.greendao.WristbandSqlUtils;
import yuan.wristband.db.Wristband;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.bean.Km;
import valmetec.wristband.mvp.library.uimvp.listener.me.MeListener;
import valmetec.wristband.mvp.library.utils.KmUtils;
import valmetec.wristband.mvp.library.utils.NumberUtils;

public class MeModelImpl implements MeModel {

    @Override
    public void getMovingTargetValue(Context context, MeListener meListener) {
        String targetValue =
                NumberUtils.formatToSepara(SharedPreferencesUtils.getMovingTarget(context))
                        + StringUtils.getResStr(context, R.string.step_one);
        meListener.setMovingTargetValue(targetValue);
    }

    @Override
    public void getWeightGoleValue(Context context, MeListener meListener) {
        String weightGoleValue =
                NumberUtils.formatToSepara(SharedPreferencesUtils.getWeightGole(context))
                        + "kg";
        meListener.setWeightGoleValue(weightGoleValue);
    }

    @Override
    public void getSql(Context context, MeListener meListener) {
        String startAndEndDate = "";
        String confirmStartAndEndDate = " ~ " + DateUtils.getCurrentData();
        String achieveTargetDays = "";
        double allStepItem = 0;
        Km allMileageItem = null;
        achieveTargetDays = WristbandSqlUtils.querySqlAchieveTargetDays(context);
        List<Wristband> wristbandList = WristbandSqlUtils.querySqlAll(context);
        // A null or empty result skips the loop and leaves steps at 0 with no distance. The range
        // then shows only " ~ " plus the current date, and the mileage callbacks are not made.
        if (wristbandList != null && wristbandList.size() > 0) {
            String start = wristbandList.get(0).getStrDate();
            for (int i = 0; i < wristbandList.size(); i++) {
                // start is replaced whenever DateUtils.daysBetween from it to the record's date is
                // negative, so the date kept depends on that comparison, not on list order.
                if (DateUtils.daysBetween(start, wristbandList.get(i).getStrDate()) < 0) {
                    start = wristbandList.get(i).getStrDate();
                }
                // Only type 0 records count toward the step total. For example, type 0 values 1000
                // and 2500 plus a type 1 value give 3500.
                if (wristbandList.get(i).getType() == 0) {
                    allStepItem = allStepItem + wristbandList.get(i).getValue();
                }
            }
            startAndEndDate = start + confirmStartAndEndDate;
            allMileageItem = KmUtils.stepToKm(context, allStepItem);
        } else {
            startAndEndDate = confirmStartAndEndDate;
        }

        meListener.setSqlStartAndEndDate(startAndEndDate);
        // The cast drops any fractional part of the summed double before formatting.
        meListener.setSqlAllStep(NumberUtils.formatToSepara((int) allStepItem));
        if (allMileageItem != null) {
            meListener.setSqlAllMileage(allMileageItem.value);
            meListener.setSqlAllMileageUnit(allMileageItem.unit);
        }
        meListener.setSqlAchieveTargetDays(achieveTargetDays);
    }

    @Override
    public void getMember(Context context, MeListener meListener) {
        meListener.setBgImage(SharedPreferencesUtils.getMeBgIamge(context));
        meListener.setHeadIcon(SharedPreferencesUtils.getMeHeadIcon(context));
        meListener.setName(SharedPreferencesUtils.getMeName(context));
    }

}
