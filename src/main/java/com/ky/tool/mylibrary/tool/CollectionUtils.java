/*
 * Null-tolerant helpers for collections: size and emptiness checks that treat a null collection as
 * empty, plus splitting a list into consecutive chunks of a fixed length.
 */
package com.ky.tool.mylibrary.tool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils<T> {


    public static int size(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Steps the start index by size and adds subList views backed by the input; count equals size
     * until a step would pass the end, then shrinks to what remains. Example: 7 items, size 3
     * gives [0,3), [3,6), [6,7).
     */
    public static <B> List<List<B>> partition(List<B> list, int size) {
        List<List<B>> listOfList = new ArrayList<>();
        int listSize = list.size();
        int count = size;
        int nextIndex;
        for (int startIndex = 0; startIndex < list.size(); startIndex = nextIndex) {
            nextIndex = startIndex + size;
            // 最后一段不足 size 时取剩余部分
            if (nextIndex > listSize) count = listSize - startIndex;
            listOfList.add(list.subList(startIndex, startIndex + count));
        }
        return listOfList;
    }


    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }


}
