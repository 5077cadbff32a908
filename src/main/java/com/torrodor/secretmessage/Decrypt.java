package com.torrodor.secretmessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Decrypt extends AppCompatActivity {
    String inputText;
    String keyText;
    String dmes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decrypt);
        final EditText mes = (EditText) findViewById(R.id.EnterDe);
        final EditText keyg = (EditText) findViewById(R.id.keyGiven);
        final TextView p = (TextView) findViewById(R.id.progress);
        Button dm = (Button) findViewById(R.id.Dm);
        Button vi = (Button) findViewById(R.id.Vfm);
        dm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText = mes.getText().toString();
                keyText = keyg.getText().toString();
                int key1;
                if(!inputText.isEmpty() && !keyText.isEmpty()) {
                    // only the key's length is used as the shift
                    key1 = keyText.length();
                    dmes = decrypt(inputText, key1);
                    p.setText("Success!!!");
                }
                else
                {
                    p.setText("Invalid input! Please Try again.");
                }

            }
        });
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Decrypt.this,ViewPage2.class);
                intent.putExtra("message",dmes);
                startActivity(intent);
            }
        });

    }
    public static String decrypt(String text, int s) {

        String result = "";

        for (int i = 0; i < text.length(); i++) {

            int c = text.charAt(i);

            // If the character is upper case, A to Z
            if (Character.isUpperCase(c) && c <= 'Z') {

                c = c - (s % 26);

                // characters shifted below 'A'
                // wrap around to the end of the alphabet
                if (c < 'A')
                    c += 26;

            } else if (Character.isLowerCase(c) && c <= 'z') {

                c = c - (s % 26);

                // characters shifted below 'a'
                // wrap around to the end of the alphabet
                if (c < 'a')
                    c += 26;

            }

            result += (char) c;
        }
        return result;
    }
}
