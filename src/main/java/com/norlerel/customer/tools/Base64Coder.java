package com.norlerel.customer.tools;

/**
 * Utility class for BASE64 encoding and decoding.
 */
public final class Base64Coder {

	/**
	 * One block is 24 bits, 3 input bytes, which become 4 output characters of 6 bits each.
	 */
	private static final int BITS_PER_BLOCK = 24; //3 bytes
	//Constants for bit manipulation.
	private static final int BASE64_ALPHABET_SIZE = 64;
	private static final int SIGN_MASK = -128;
	private static final int BITS_16 = 0x10;
	private static final int BITS_PER_BYTE = 8;
	private static final int GROUP_SIZE = 4;
	/**
	 * Pad character used in BASE64 encoding.
	 */
	private static char PAD_CHAR = '=';

	private static byte[] DECODE_TABLE = new byte[128];

	private static char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];

	private static final int ASCII_LIMIT = 128;

	static {
		/*
		 * Fill DECODE_TABLE with 0xFF, except for A-Z, a-z, 0-9, + and /
		 */
		for(int i=0;i<ASCII_LIMIT;i++){
			// 0xFF marks a character outside the alphabet, '=' included; isBase64Char tests for
			// it.
			DECODE_TABLE[i] = (byte)0xFF;
		}

		/*
		 * Fill A-Z,a-z,0-9,+ and /
		 */
		for(int i='Z';i>='A';i--){
			DECODE_TABLE[i] = (byte) (i-'A');
		}
		for(int i='z';i>='a';i--){
			DECODE_TABLE[i] = (byte) (i-'a'+26);
		}
		for(int i='9';i>='0';i--){
			DECODE_TABLE[i] = (byte) (i-'0'+52);
		}
		DECODE_TABLE['+'] = (byte) 62;
		DECODE_TABLE['/'] = (byte) 63;

		/*
		* Fill ENCODE_TABLE
		*/
		for(int i=0;i<=25;i++){
			ENCODE_TABLE[i] = (char) ('A'+i);
		}

		int j=0;
		for(int i=26;i<=51;i++){
			ENCODE_TABLE[i] = (char) ('a'+j);
			j++;
		}
		int k=0;
		for(int i=52;i<=61;i++){
			ENCODE_TABLE[i] = (char) ('0'+k);
			k++;
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Tells if the given character is whitespace or not.
	 * @param c The character to be tested.
	 * @return true if the character is whitespace, false otherwise.
	 */
	private static boolean isWhitespace(final char c){
		return (c==' '||c=='\r'||c=='\n'||c=='\t');
	}

	/**
	 * Tells if the given character is the padding character of BASE64 encoding.
	 * @param c The character to be tested.
	 * @return true if the character is the padding character, false otherwise.
	 */
	private static boolean isPadChar(final char c){
		return (c==PAD_CHAR);
	}

	/**
	 * Checks if given character is in base64 alphabet.
	 */
	private static boolean isBase64Char(char c) {
		// Characters of 128 or more are rejected before they are used as an index into the
		// 128-entry table.
		return c < ASCII_LIMIT && DECODE_TABLE[c] != (byte) 0xff;
	}

	/**
	 * Encodes a byte array into BASE64 form: every three bytes of the input
	 * data are converted to four encoding characters of the output data.
	 */
	public static String encode(byte[] input){
		if(input == null){
			return null;
		}
		int totalBits = input.length * BITS_PER_BYTE;
		if(totalBits == 0){
			return "";
		}

		/*
		* Group in 24bits 3 bytes 4 encoding chars
		 */
		int groupCount = totalBits / BITS_PER_BLOCK + (totalBits % BITS_PER_BLOCK != 0 ? 1:0);
		// The output length is rounded up to whole groups, e.g. 5 bytes = 40 bits gives 2 groups,
		// so 8 characters.
		char[] encodingChars = new char[groupCount*GROUP_SIZE];


		//Position of next char in the output
		int encodingIndex = 0;

		//Position of next byte in the input
		int dataIndex = 0;
		int i;
		for(i = 0;i < input.length / 3;i++){
			byte b1 = input[dataIndex++];
			byte b2 = input[dataIndex++];
			byte b3 = input[dataIndex++];
			byte l1 = (byte) (b2 & 0x0F);
			byte l2 = (byte) (b1 & 0x03);
			// On a negative byte, >> copies in the sign bit, and the XOR clears the copied bits so
			// the index stays in 0..63, e.g. (byte)0xFF gives 0x3F = 63.
			byte h1 = (byte) ((b1 & SIGN_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xC0);
			byte h2 = (byte) ((b2 & SIGN_MASK) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xF0);
			byte h3 = (byte) ((b3 & SIGN_MASK) == 0 ? b3 >> 6 : (b3 >> 6) ^ 0xFC);

			encodingChars[encodingIndex++] = ENCODE_TABLE[h1];
			// The top 4 bits of b2 and the low 2 bits of b1 shifted up form one 6-bit index.
			encodingChars[encodingIndex++] = ENCODE_TABLE[h2 | (l2 << 4)];
			encodingChars[encodingIndex++] = ENCODE_TABLE[h3 | (l1 << 2)];
			encodingChars[encodingIndex++] = ENCODE_TABLE[b3 & 0x3F];
		}

		// The remainder is 0, 8 or 16 bits, i.e. 0, 1 or 2 bytes left over after the full groups.
		switch (totalBits % BITS_PER_BLOCK) {
			case BITS_PER_BYTE:
				byte b = input[dataIndex];
				byte l = (byte) (b & 0x03);
				byte h = (byte) ((b & SIGN_MASK) == 0 ? b >> 2 : (b >> 2) ^ 0xC0);
				encodingChars[encodingIndex++] = ENCODE_TABLE[h];
				// Shifting by 4 leaves the low 4 bits zero, as decode expects before "==".
				encodingChars[encodingIndex++] = ENCODE_TABLE[l << 4];
				encodingChars[encodingIndex++] = PAD_CHAR;
				encodingChars[encodingIndex++] = PAD_CHAR;
				break;
			case BITS_16:
				byte b1 = input[dataIndex];
				byte b2 = input[dataIndex+1];
				byte l1 = (byte)(b2 & 0x0F);
				byte l2 = (byte)(b1 & 0x03);
				byte h1 = (byte)((b1 & SIGN_MASK)==0? b1>>2: (b1>>2) ^ 0xC0);
				byte h2 =(byte)((b2 & SIGN_MASK)==0? b2>>4: (b2>>4) ^ 0xF0);
				encodingChars[encodingIndex++] = ENCODE_TABLE[h1];
				encodingChars[encodingIndex++] = ENCODE_TABLE[h2 | (l2<<4)];
				encodingChars[encodingIndex++] = ENCODE_TABLE[(l1<<2)];
				encodingChars[encodingIndex++] = PAD_CHAR;
				break;
			default:
				break;
		}
		return new String(encodingChars);
	}


	public static byte[] decode(String encoded){
		if(encoded == null){
			return null;
		}
		// toCharArray returns a new array, so removeWhitespace can compact it in place without
		// touching the String.
		char[] base64Data = encoded.toCharArray();
		// remove white spaces
		int len = removeWhitespace(base64Data);

		// Null is returned for bad input as well as for null input, so callers must check for it.
		if(len % GROUP_SIZE != 0){
			return null;// should be divisible by four
		}

		int numberQuadruple = len / GROUP_SIZE;

		if(numberQuadruple ==0){
			return new byte[0];
		}

		// Sized for full groups; when padding is found a shorter copy is returned instead.
		byte[] decodedData = new byte[(numberQuadruple)*3];
		char d1,d2,d3,d4;
		int i=0;
		int encodedIndex = 0;
		int dataIndex =0;
		//decoding the elements except last quadruple
		for(i=0;i<numberQuadruple -1;i++){
			d1 = base64Data[dataIndex++];
			d2 = base64Data[dataIndex++];
			d3 = base64Data[dataIndex++];
			d4 = base64Data[dataIndex++];
			if(!isBase64Char(d1)||!isBase64Char(d2)||
					!isBase64Char(d3)||!isBase64Char(d4)){
				//if found "no data" just return null
				return null;
			}
			byte a1 = DECODE_TABLE[d1];
			byte a2 = DECODE_TABLE[d2];
			byte a3 = DECODE_TABLE[d3];
			byte a4 = DECODE_TABLE[d4];
			// Each value is 0..63, so a2>>4 gives its top 2 bits. Bits shifted past 8 are dropped
			// by the cast.
			decodedData[encodedIndex++] = (byte) (a1<<2|a2>>4);
			decodedData[encodedIndex++] = (byte) (((a2&0xf)<<4)|((a3>>2)&0xf));
			decodedData[encodedIndex++] = (byte) (a3<<6|a4);
		}
		//decoding last quadruple
		d1 = base64Data[dataIndex++];
		d2 = base64Data[dataIndex++];
		if(!isBase64Char(d1) || !isBase64Char(d2)){
			return null;//if found "no data" just return null
		}
		byte a1 = DECODE_TABLE[d1];
		byte a2 = DECODE_TABLE[d2];
		d3= base64Data[dataIndex++];
		d4= base64Data[dataIndex++];
		if(!isBase64Char(d3) || !isBase64Char(d4)){
			// Check if they are PAD characters
			if(isPadChar(d3) && isPadChar(d4)){// last 2 characters are paddings
				// With "==" only 8 bits are used. Leftover bits in a2 must be zero, or the input
				// is rejected.
				if((a2&0xf)!=0){
					//last 4 bits should be zero
					return null;
				}
				// After the loop i is numberQuadruple-1, so i*3 equals encodedIndex, the count of
				// bytes from the full groups.
				byte[] tmp = new byte[i*3+1];
				System.arraycopy(decodedData,0,tmp,0,i*3);
				tmp[encodedIndex] = (byte)(a1<<2|a2>>4);
				return tmp;

			}else if(!isPadChar(d3)&&isPadChar(d4)){ // last character is a padding
				byte a3 = DECODE_TABLE[d3];
				if((a3&0x3)!=0){
					//last two bit should be zero
					return null;
				}
				byte[] tmp = new byte[i*3+2];
				System.arraycopy(decodedData,0,tmp,0,i*3);
				tmp[encodedIndex++] = (byte)(a1<<2|a2>>4);
				tmp[encodedIndex] = (byte)(((a2&0xf)<<4)|((a3>>2)&0xf));
				return tmp;
			}else{
				//padding has to be at the end
				return null;
			}
		}else{
			byte a3 = DECODE_TABLE[d3];
			byte a4 = DECODE_TABLE[d4];
			decodedData[encodedIndex++] = (byte) (a1<<2|a2>>4);
			decodedData[encodedIndex++] = (byte) (((a2&0xf)<<4)|((a3>>2)&0xf));
			decodedData[encodedIndex] = (byte) (a3<<6|a4);
		}

		return decodedData;


	}


	/**
	 * Removes any whitespace from specified character array.
	 *
	 * @param base64Data The character array where the whitespace should be removed.
	 *
	 * @return If there isn't any whitespace, the result will be exactly the
	 *         same as input data; otherwise, the whitespace will be removed and
	 *         the size of the result will be smaller.
	 */
	private static int removeWhitespace(char[] base64Data) {
		if (base64Data == null) {
			return 0;
		}

		int index = 0;
		int len = base64Data.length;
		// Compacts non-whitespace characters to the front. Entries past the returned length are
		// stale.
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(base64Data[i])) {
				base64Data[index++] = base64Data[i];
			}
		}

		return index;
	}


}
