package net.norvino.epm.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class FileDownloader {
	
	//Downloads what the given url serves into the given file
	public static void downloadUsingNIO(String url, String file) throws IOException {
		//Opens a channel from the url and one to the file (both are closed afterwards)
		try (ReadableByteChannel readChannel = Channels.newChannel(new URL(url).openStream());
				FileOutputStream fileStream = new FileOutputStream(file)) {
			//Transfers every byte from the url into the file
			fileStream.getChannel().transferFrom(readChannel, 0, Long.MAX_VALUE);
		}
	}

}
