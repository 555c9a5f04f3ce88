/*
 * Draws random integers in [begin, end] into a caller's set, repeating until the set holds count
 * distinct values.
 */
package com.leo.utils;

import java.util.HashSet;

public class RandomGen {
    public static HashSet<Integer> set = new HashSet<>();
    public int count;

    public RandomGen(int count) {
        this.count = count;
    }

    public static RandomGen init(int count) {
        return new RandomGen(count);
    }

    public void genRadoms(int begin, int end, int num, HashSet<Integer> set) {
        if (num > (end - begin + 1) || end < begin)
            return;
        for (int i = 0; i < num; i++) { // 调用Math.random()方法
            // Math.random() is in [0,1), so scaling by the range size and adding begin gives begin
            // to end inclusive.
            int temp = (int) (Math.random() * (end - begin + 1)) + begin;
            set.add(temp);
        }
        int setLen = set.size(); // 去除重复后，set中元素的个数
        // Duplicates collapse in the set; if fewer than count remain, it recurses for just the
        // shortfall.
        if (setLen < count) {
            genRadoms(begin, end, count - setLen, set);// 递归
        }
    }
}
