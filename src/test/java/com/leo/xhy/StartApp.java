package com.leo.xhy;

import com.leo.adapter.XhyAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric from its launcher on a fresh install and prints the list it ends on. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Run.start();
        XhyAdapter list = (XhyAdapter) ((UltimateRecyclerView) main.findViewById(R.id.recycler_view)).getAdapter();
        System.out.println(main.getClass().getSimpleName() + ", " + list.getAdapterItemCount() + " sayings:");
        for (int i = 0; i < list.getAdapterItemCount(); i++)
            System.out.println(list.getItem(i).question + " —— " + list.getItem(i).key);
    }
}
