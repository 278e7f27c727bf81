package com.telrorix.two.onetq.common.util.kezi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Random picks for decoration: elements, avatars and user names from assets, and fixed
 * per-string values.
 */
public class RandUtils {
    private static final Random random = new Random();

    /**
     * arr must not be empty: nextInt(0) throws.
     */
    public static <T> T rand(T[] arr) {
        return arr[random.nextInt(arr.length)];
    }

    /**
     * n avatars from assets/avatars in random order; they repeat when fewer than n exist.
     */
    public static List<Bitmap> randImgs(Context context, int n) throws IOException {
        List<String> files = new ArrayList<>();
        for (String name : context.getAssets().list("avatars")) {
            // Only names ending in lowercase ".png" are taken.
            if (name.endsWith(".png")) {
                files.add(name);
            }
        }
        if (files.isEmpty()) {
            throw new IOException("no avatars in assets");
        }
        Collections.shuffle(files, random);
        List<Bitmap> imgs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Modulo repeats files in shuffled order: with 3 files and n 5, files 0, 1, 2, 0, 1.
            InputStream in = context.getAssets().open("avatars/" + files.get(i % files.size()));
            try {
                imgs.add(BitmapFactory.decodeStream(in));
            } finally {
                // Closed even when decoding throws.
                in.close();
            }
        }
        return imgs;
    }

    /**
     * n names from assets/usernames.txt (one a line) in random order; they repeat when fewer than
     * n exist.
     */
    public static List<String> randUserName(Context context, int n) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("usernames.txt"), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped and names are trimmed.
                if (!TextUtils.isEmpty(line.trim())) {
                    lines.add(line.trim());
                }
            }
        } finally {
            reader.close();
        }
        if (lines.isEmpty()) {
            throw new IOException("no user names in assets");
        }
        Collections.shuffle(lines, random);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(lines.get(i % lines.size()));
        }
        return names;
    }

    /**
     * A value in [0,1) fixed by the string: the same string always gives the same value.
     */
    public static float randFixedPer(String seed) {
        // seed must not be null. The value also holds across runs, as String.hashCode and Random's
        // sequence are fixed by Java.
        return new Random(seed.hashCode()).nextFloat();
    }

    /**
     * The element at position modulo the array length; negative positions (such as -1 for a
     * holder without an adapter position) wrap around to the end.
     */
    public static int coresidual(int[] arr, int position) {
        // With 3 elements, position 4 gives index 1 and -1 gives index 2; an empty array throws.
        return arr[Math.floorMod(position, arr.length)];
    }
}
