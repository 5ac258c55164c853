/*
 * Turns a flat media list into day groups. Each file's last-modified time is formatted as a day
 * label, and files with the same label share a group in first-seen order. The groups are then
 * ordered by ItemComparator(0).
 */
package mapper;

import comparator.ItemComparator;

import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.media.MediaInfo;

/**
 * Groups media files into day groups, newest day first, as the album screens show them.
 */
public final class MediaEntryMapper {

    public static List<MyAlbumDetailsBean> toAlbumBeans(ArrayList<MediaInfo> mediaList) {
        // The date text must contain "年": AlbumDetailsProvider shows what follows it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 EEEE");
        Map<String, List<MyAlbumDetailsItemBean>> map = new LinkedHashMap<>();
        for (MediaInfo info : mediaList) {
            // A missing file has lastModified 0 and so is grouped under the epoch day; the label
            // uses the default time zone and locale, the weekday name included.
            String day = sdf.format(new Date(new File(info.getPath()).lastModified()));
            // LinkedHashMap keeps the days in the order they are first seen.
            if (!map.containsKey(day)) {
                map.put(day, new ArrayList<>());
            }
            map.get(day).add(new MyAlbumDetailsItemBean(info.getPath()));
        }
        List<MyAlbumDetailsBean> beans = new ArrayList<>();
        for (Map.Entry<String, List<MyAlbumDetailsItemBean>> entry : map.entrySet()) {
            beans.add(new MyAlbumDetailsBean(entry.getKey(), entry.getValue()));
        }
        // List.sort is stable, so days the comparator finds equal keep their first-seen order.
        beans.sort(new ItemComparator(0));
        return beans;
    }
}
