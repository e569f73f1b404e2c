/*
 * Orders doctor teams by their sortLetter for a grouped list.
 */
package com.ralbedor.healthserviceresident.utils.pinyin;

import com.ralbedor.healthserviceresident.vo.DoctorTeam;

import java.util.Comparator;

/**
 * 医生团队按拼音首字母排序，"#" 排在最后
 */
public class DoctorTeamPinyinComparator implements Comparator<DoctorTeam> {

    @Override
    public int compare(DoctorTeam o1, DoctorTeam o2) {
        String l1 = o1.getSortLetter();
        String l2 = o2.getSortLetter();
        // "#" sorts after every other letter, and two "#" compare equal. Other letters follow
        // String order, so sortLetter must be non-null on both teams.
        if ("#".equals(l1) && !"#".equals(l2)) {
            return 1;
        }
        if ("#".equals(l2) && !"#".equals(l1)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
