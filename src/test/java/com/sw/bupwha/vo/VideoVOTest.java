/*
 * Round-trips a filled VideoVO through Java serialization and checks that its title, URL and date
 * come back unchanged.
 */
package com.sw.bupwha.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class VideoVOTest {

	@Test
	public void survivesSerializationWithItsVersionId() throws Exception {
		VideoVO vo = new VideoVO();
		vo.setVodTitle("한빛정사의 소개");
		vo.setVodUrl("http://vod.example/applications/hutv/streams/vod/lawe01.mp4");
		vo.setCreateDate("2026-12-16");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(vo);
		}
		// Reads from the bytes just written, so nothing touches the disk.
		VideoVO back = (VideoVO) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(vo.getVodTitle(), back.getVodTitle());
		assertEquals(vo.getVodUrl(), back.getVodUrl());
		assertEquals(vo.getCreateDate(), back.getCreateDate());
		// Pins the serialVersionUID, so any change to the class that alters its id fails here:
		// streams carrying a different id don't deserialize.
		assertEquals(-3189319518047447805L, ObjectStreamClass.lookup(VideoVO.class).getSerialVersionUID());
	}
}
